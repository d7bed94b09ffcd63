package enhance

import android.view.View
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Action of the enhance screen: index 0 hides the unlock-pro view, any other index closes the screen.
 */
class EnhanceScreenAction(
    val activity: EnhanceImageActivity,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.binding.vUnlockPro.visibility = View.GONE
            }

            else -> {
                activity.finish()
            }
        }
    }
}
