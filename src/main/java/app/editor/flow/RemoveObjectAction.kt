package app.editor.flow

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/**
 * The remove-object screen's callbacks that take no argument, picked by [index] (RemoveObjectActivity
 * names this class RemoveObjectCallback beside the one-argument callbacks). Written from its callers:
 * 0 the brush changed, 1 the back dialog confirmed, 2 the back dialog cancelled, 3 and 4 the auto-AI
 * and removal tooltips asking to be hidden.
 */
class RemoveObjectAction(
    val activity: RemoveObjectActivity,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> activity.refreshState()
            1 -> activity.finish()
            // Cancelling the back dialog only closes it.
            2 -> Unit
            3 -> activity.autoAiTooltip?.setShown(false)
            else -> activity.removalTooltip?.setShown(false)
        }
    }
}
