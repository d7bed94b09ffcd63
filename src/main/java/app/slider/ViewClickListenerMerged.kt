package app.slider

import android.view.View
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.invoke

/** The click branch of ViewClickListener that no caller in the build uses (BeforeAfterVideoSlider builds kinds 0 and 2 only), moved here verbatim. */
class ViewClickListenerMerged(
    private val slider: BeforeAfterVideoSlider,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> BeforeAfterVideoSlider.invoke(slider, view)
        }
    }
}
