/*
 * Keeps a slider in step with a player's playback by polling every 20 ms, up to 100000 times, and
 * mapping position over duration onto the slider.
 */
package app.slider

import androidx.media3.common.Player as q0
import kotlinx.coroutines.delay
import androidx.media3.exoplayer.ExoPlayer as e0_2
import androidx.media3.exoplayer.ExoPlayer as p_2
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class ProgressAnimationJob(
    private val player: p_2,
    private val slider: BeforeAfterVideoSlider,
) {
    suspend fun run() {
        repeat(100000) {
            delay(20)
            if ((player as q0).isPlaying) {
                val progress = (player as e0_2).duration.toFloat()
                val position = (player as e0_2).currentPosition.toFloat()
                val sliderView = slider.binding.slider
                // Only valueTo scales the ratio, so with valueTo 100, 5000 ms into 20000 ms gives
                // 25; values outside valueFrom..valueTo are skipped because the Material Slider
                // rejects them.
                val newProgressValue = sliderView.valueTo * (position / progress)
                if (newProgressValue >= sliderView.valueFrom && newProgressValue <= sliderView.valueTo) {
                    sliderView.value = newProgressValue
                }
            }
        }
    }
}
