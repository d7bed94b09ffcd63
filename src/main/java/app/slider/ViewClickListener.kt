package app.slider

import android.view.View
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class ViewClickListener(
    private val slider: BeforeAfterVideoSlider,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                slider.togglePlayPause()
            }
            1 -> BeforeAfterVideoSlider.invoke(slider, view)
            else -> {
                slider.togglePlayPause()
            }
        }
    }
}
