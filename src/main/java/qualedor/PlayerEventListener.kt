/*
 * Ties player events to the result screen. Errors are logged. When playback starts, the thumbnail
 * is hidden at once and the controller after half a second. When playback stops or pauses, the
 * controller is shown again.
 */
package qualedor

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.delay
import logging.ErrorLogger

internal class PlayerEventListener(private val fragment: QualeDorResultFragment) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        ErrorLogger.logError(error)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // launchWhenStarted suspends the delayed hide while the view lifecycle is below
            // STARTED.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(500L)
                fragment.binding.videoView.hideController()
            }
            fragment.binding.thumbnailBackground.visibility = View.GONE
        } else {
            fragment.binding.videoView.showController()
        }
    }
}
