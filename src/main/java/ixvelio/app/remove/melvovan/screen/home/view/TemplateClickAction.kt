package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View

/**
 * Forwards a view click to the target's click listener.
 */
class TemplateClickAction(
    private val target: TemplateClickTarget,
    private val index: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (index) {
            0 -> target.clickListener?.onClick(view)
            else -> target.clickListener?.onClick(view)
        }
    }
}
