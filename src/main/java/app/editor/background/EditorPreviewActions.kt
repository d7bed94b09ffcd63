/*
 * Routes the editor preview's button, menu and adjustment callbacks to the editor activity and its
 * view model, and logs back, undo, save, tool and redo taps to analytics. It keeps no state of its
 * own. Each handler reads the view model's editorStateFlow at call time and writes back through
 * view model methods or flow updates. Saving and tool selection pass through gates such as premium
 * lock, sync and daily limit, which may show a dialog instead of acting.
 */
package app.editor.background

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.async.ensureSynced
import app.dialog.DailyLimitBottomSheet
import app.dialog.ServiceTierDialog
import app.editor.ui.ActionListener
import app.editor.ui.SaveButtonState
import app.model.SnapService as Service
import app.ui.callbacks.ActivityActionCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import editor.showConfirmDialogWithDefaults
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentItemCallbacks
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel
import ixvelio.app.remove.screen.editor.customview.PreviewActionListener
import ixvelio.app.remove.screen.editor.customview.EditorMenuCallbacks

class EditorPreviewActions(val activity: MainEditorActivity) : PreviewActionListener,
    AdjustmentItemCallbacks, ActionListener, EditorMenuCallbacks {
    /**
     * The back event is logged only after onBackPressed returns.
     */
    override fun onBackClicked() {
        activity.onBackPressed()
        Firebase.analytics.logEvent("PREVIEW_CLICK_BACK", Bundle())
    }

    override fun onUndoClicked() {
        activity.viewModel.undo()
        Firebase.analytics.logEvent("PREVIEW_CLICK_UNDO", Bundle())
    }

    /**
     * The gates run in order. A premium-locked state shows the pro dialog and returns without
     * logging. Otherwise a true ensureSynced exports and applies the canvas bitmap, a limited
     * state shows the daily limit sheet, and any other case opens the service tier dialog with an
     * action callback using code 1. The tap is logged in those last three cases.
     */
    override fun onSaveClicked() {
        if (activity.viewModel.editorStateFlow.value.isPremiumLocked) {
            MainEditorActivity.showProPresetDialog(activity)
            return
        }
        if (ensureSynced()) {
            activity.viewModel.applyBitmap(activity.binding.canvasView.exportBitmap())
        } else if (activity.viewModel.editorStateFlow.value.isLimited) {
            val supportFragmentManager = activity.supportFragmentManager
            val dialog = DailyLimitBottomSheet()
            dialog.arguments = bundleOf("service" to "editor_preview", "media_type" to "photo")
            dialog.show(supportFragmentManager, null)
        } else {
            val supportFragmentManager = activity.supportFragmentManager
            val callback = ActivityActionCallback(activity, 1)
            val dialog = ServiceTierDialog()
            dialog.arguments = bundleOf("BUNDLE_SERVICE" to "remove_background")
            dialog.listener = callback
            dialog.show(supportFragmentManager, "DownloadEnhanceImageFragment")
        }
        Firebase.analytics.logEvent("PREVIEW_CLICK_SAVE", Bundle())
    }

    /**
     * Returns true after showing the confirm dialog, whose action is an EditorAction with code 5.
     */
    override fun onRevertClicked(): Boolean {
        val title = activity.getString(R.string.popup_revert_title)
        val body = activity.getString(R.string.popup_revert_body)
        val button = activity.getString(R.string.popup_revert_button)
        activity.showConfirmDialogWithDefaults(title, body, button, editor.EditorAction(activity, 5))
        return true
    }

    /** A long press on undo offers to revert to the original. */
    override fun onUndoLongClicked() {
        onRevertClicked()
    }

    /**
     * A limited service shows the daily limit sheet instead of selecting the tool. The tap is
     * logged with the tool name either way.
     */
    override fun onServiceClick(service: Service) {
        val serviceName = service.service
        if (activity.viewModel.isServiceLimited(serviceName)) {
            val supportFragmentManager = activity.supportFragmentManager
            val dialog = DailyLimitBottomSheet()
            dialog.arguments = bundleOf("service" to "editor_preview", "media_type" to "photo")
            dialog.show(supportFragmentManager, null)
        } else {
            activity.onServiceSelected(serviceName)
        }
        Firebase.analytics.logEvent("PREVIEW_CLICK_TOOL", bundleOf("tool_name" to serviceName))
    }

    /**
     * Tapping the filter that is already applied does not reapply it. It only sets preview mode,
     * turned on when the filter can be adjusted and the slider panel is not visible. A null or
     * different item is set at strength 100, and preview mode is turned off.
     */
    fun applyFilter(lutItem: LUTItem?) {
        if (lutItem != null) {
            val filterState = activity.viewModel.editorStateFlow.value.filterState
            if (lutItem == filterState?.filterItem) {
                activity.updatePreviewMode(lutItem.canAdjust() && activity.binding.sliderPanel.visibility != View.VISIBLE)
                return
            }
        }
        activity.viewModel.setFilter(lutItem, 100f)
        activity.updatePreviewMode(false)
    }

    /**
     * Redo pops the newest redo entry and pushes it onto the undo stack. It restores the stored
     * editor state fields, the assistant state and the service from that entry, then recomputes
     * undo availability and clears template state.
     */
    override fun onRedoClicked() {
        val viewModel = activity.viewModel
        val historyStack = viewModel.historyStack
        val entry = historyStack.redoStack.pop()
        historyStack.undoStack.push(entry)
        entry!!
        viewModel.editorStateFlow.update {
            it.copy(
                uri = entry.uri,
                removedImageData = entry.removedImageData,
                template = entry.appliedTemplate,
                filterState = entry.filterState,
                adjustState = entry.adjustState,
                viewIds = entry.stickerState
            )
        }
        viewModel.assistantState.update { entry.assistantUiState }
        viewModel.updateUndoState()
        viewModel.setService(entry.service)
        viewModel.clearTemplateState()
        Firebase.analytics.logEvent("PREVIEW_CLICK_REDO", Bundle())
    }

    /**
     * The given list is not read; the preview items are refreshed in a coroutine bound to the
     * activity's lifecycle.
     */
    override fun onListUpdated(items: List<AdjustmentSliderModel>) {
        activity.lifecycleScope.launch { activity.refreshPreviewItems() }
    }

    /**
     * The tapped item is not read. The menu's current adjust state is snapshotted, with its values
     * copied by toMap, and recorded as a new edit of the current uri under the adjust service.
     */
    override fun onAdjustmentSelected(adjustItem: AdjustmentSliderModel) {
        val adjustState = activity.binding.menuView.getMenuAdjust().getAdjustState()
        val adjustValues = adjustState.adjustValues.toMap()
        val selectedAdjustId = adjustState.selectedAdjustId
        val newAdjustState = AdjustState(selectedAdjustId, adjustValues)
        val viewModel = activity.viewModel
        viewModel.setEditedImage(viewModel.editorStateFlow.value.uri, "adjust", adjustState = newAdjustState)
    }

    override fun onAdjustmentChanged(adjustItem: AdjustmentSliderModel) {
    }
}
