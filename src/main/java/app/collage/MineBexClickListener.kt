/*
 * Handles a view click by dispatching on the action code fixed at construction: 0 clears the
 * canvas selection, 1 hides the collage layout, and any other code opens the premium plan screen
 * from the hosting activity.
 */
package app.collage

import android.view.View
import app.premium.PremiumPlanIntents
import ixvelio.app.remove.screen.minebex.MineBexActivity

class MineBexClickListener(
    val activity: MineBexActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val collageActivity = this.activity
        when (this.action) {
            0 -> collageActivity.binding.canvasView.resetSelection()
            1 -> {
                val overlayHelper = collageActivity.collageLayout
                // When the layout is null, action 1 does nothing.
                if (overlayHelper != null) {
                    overlayHelper.setShown(false)
                    return
                }
            }
            else -> {
                // Opens the premium plan screen for the template selection entry point
                collageActivity.startActivity(
                    PremiumPlanIntents.createIntent(collageActivity, "select_template"),
                )
            }
        }
    }
}
