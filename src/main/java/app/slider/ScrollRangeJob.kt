/*
 * Checks the slider's horizontal scroll range once a second, three times at most; on the first
 * nonzero result it loads the URI into the right player and starts a fresh PlaybackJob. If every
 * check sees zero, an ApplicationException is logged.
 */
package app.slider

import android.net.Uri
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.ErrorLogger
import playback.setMediaUri
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class ScrollRangeJob(
    private val slider: BeforeAfterVideoSlider,
    private val uri: Uri,
) {
    suspend fun run() {
        val maxAttempts = 3
        repeat(maxAttempts) {
            delay(1000)
            if (BeforeAfterVideoSlider.getScrollRange(slider) != 0) {
                val playerPair = BeforeAfterVideoSlider.getPlayerPair(slider)
                setMediaUri(playerPair.rightPlayer, uri)
                // The old job is cancelled first so that two playback loops never drive the same
                // slider.
                slider.playbackJob?.cancel()
                slider.playbackJob = slider.launch {
                    PlaybackJob(slider).run()
                }
                return
            }
        }
        val ex = ApplicationException("Unable to calculate horizontal scroll range")
        ErrorLogger.log(ex)
        slider.listener
    }
}
