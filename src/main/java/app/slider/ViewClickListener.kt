/*
 * Click handler for the BeforeAfterVideoSlider that toggles play and pause for kind 0 and any kind
 * other than 1, while kind 1 throws IllegalArgumentException.
 */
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
            1 -> throw IllegalArgumentException("ViewClickListener kind 1: its branch stands in ViewClickListenerMerged (no caller in the build)")
            else -> {
                slider.togglePlayPause()
            }
        }
    }
}
