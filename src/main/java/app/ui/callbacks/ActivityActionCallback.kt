package app.ui.callbacks

import ads2.AdsManager
import app.dialog.ActionCallback2
import app.premium.PremiumPlanIntents
import app.premium.ScreenMode
import ixvelio.app.remove.screen.editor.MainEditorActivity
import org.koin.android.ext.android.get

/**
 * The main editor's save choice in the service tier dialog (EditorPreviewActions, kind 1): the
 * premium plans, or a rewarded ad after which the canvas is saved as a premium save is.
 * Written from its caller.
 */
class ActivityActionCallback(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ActionCallback2 {

    override fun onPremiumSelected() {
        activity.startActivity(PremiumPlanIntents.createIntent(activity, "snap_bg_select_save_option", ScreenMode.NORMAL))
    }

    override fun onWatchAdSelected() {
        val adsManager = activity.get<AdsManager>()
        if (!adsManager.isAdEnabled()) {
            saveCanvas()
            return
        }
        adsManager.rewarded.show(activity) { rewarded ->
            if (rewarded) saveCanvas()
        }
    }

    private fun saveCanvas() {
        activity.viewModel.applyBitmap(activity.binding.canvasView.exportBitmap())
    }
}
