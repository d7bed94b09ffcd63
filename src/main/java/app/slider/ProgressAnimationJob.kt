package app.slider

import androidx.core.app.q0
import kotlinx.coroutines.delay
import app.util2.e0_2
import app.util2.p_2
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class ProgressAnimationJob(
    private val player: p_2,
    private val slider: BeforeAfterVideoSlider,
) {
    suspend fun run() {
        repeat(100000) {
            delay(20)
            if ((player as q0).y0()) {
                val progress = (player as e0_2).W0().toFloat()
                val position = (player as e0_2).R0().toFloat()
                val sliderView = slider.binding.seekSlider
                val newProgressValue = sliderView.valueTo * (position / progress)
                if (newProgressValue >= sliderView.valueFrom && newProgressValue <= sliderView.valueTo) {
                    sliderView.value = newProgressValue
                }
            }
        }
    }
}
