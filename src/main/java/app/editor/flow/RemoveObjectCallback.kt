/*
 * One function object whose index picks its behaviour. Index 0 handles a view click by refreshing
 * the selection when AppUtils.ensureSynced passes, and otherwise opens a premium sheet whose
 * result comes back through an index-1 instance. Index 1 sets the toggle state and shows an unlock
 * dialog when enabled. Index 2 switches the brush tool. Any other index takes a target that may
 * reset the brush, then logs a lasso or brush analytics event.
 */
package app.editor.flow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsProvider
import app.async.AppUtils
import rv.BrushTool as BrushType
import kotlinx.coroutines.launch
import app.premium.PremiumBottomSheet
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.brushview.SnapDrawingView
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

class RemoveObjectCallback(
    val activity: RemoveObjectActivity,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val view = p1 as View
                if (AppUtils.ensureSynced()) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.refreshSelection()
                    }
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    val callback = RemoveObjectCallback(activity, 1)
                    val dialog: DialogFragment = PremiumBottomSheet()
                    // The listener is tied to the activity's lifecycle and reads the boolean under
                    // the same "premium_result" key, passing it to the index-1 branch.
                    supportFragmentManager.setFragmentResultListener(
                        "premium_result",
                        activity
                    ) { _, bundle ->
                        callback(bundle.getBoolean("premium_result"))
                    }
                    dialog.show(supportFragmentManager, null)
                }
            }
            1 -> {
                val isChecked = p1 as Boolean
                activity.binding.velvaVelView
                    .setVelvaVelChecked(isChecked)
                // The dialog is shown only when the toggle is turned on; turning it off just
                // updates the view.
                if (isChecked) {
                    VelvaVelUnlockDialogFragment().show(
                        activity.supportFragmentManager,
                        null as String?
                    )
                }
            }
            2 -> {
                val type = p1 as BrushType
                val padView: IxveLioPadView = activity.binding.padView
                padView.brushState.tool = type
                (padView.binding.vIxveLio as SnapDrawingView)
                    .setRestoreMode(type == BrushType.RESTORE)
            }
            else -> {
                val target = p1 as Int
                // Target 2 clears the selected ids, drops and recreates the brush bitmap, redraws,
                // and clears the pad's brush actions before the analytics event is logged.
                if (target == 2) {
                    val drawingView = activity.binding.padView
                        .binding.vIxveLio as SnapDrawingView
                    drawingView.maskSelectedIds.clear()
                    drawingView.brushBitmap = null
                    drawingView.createBrushBitmap()
                    drawingView.invalidate()
                    activity.binding.padView
                        .clearBrushActions()
                }
                // Target 1 logs the lasso event; every other target, 2 included, logs the brush
                // event, each with the session id.
                if (target == 1) {
                    val sessionId = activity.sessionId
                    val value = Bundle()
                    val bundle = Bundle().let {
                        it.putString("session_id", sessionId)
                        it
                    }
                    AnalyticsProvider.instance()
                        .logEvent("REMOVE_OBJECT_MANUAL_CLICK_LASSO", bundle)
                } else {
                    val sessionId = activity.sessionId
                    val bundleBase = Bundle()
                    val bundle = Bundle().let {
                        it.putString("session_id", sessionId)
                        it
                    }
                    AnalyticsProvider.instance()
                        .logEvent("REMOVE_OBJECT_MANUAL_CLICK_BRUSH", bundle)
                }
            }
        }
    }
}
