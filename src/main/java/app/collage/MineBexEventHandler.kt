/*
 * Routes the collage screen's toolbar, undo and redo, filter, adjustment and save events into the
 * activity's view model and into dialogs. Undo, redo and reset take a layout from the view model's
 * undo-redo stack, set it, then refresh the action state. A filter pick changes only the selected
 * frame's transform through upsertItem. An adjustment pick becomes collage-wide and clears every
 * frame's own adjustment. The handler keeps no state of its own and reads everything through the
 * activity.
 */
package app.collage

import analytics.AnalyticsProvider
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.async.AppUtils
import app.border.view.UndoRedoListener
import app.dialog.InfoDialogFragment
import app.dialog.ServiceTierDialog
import app.editor.background.FilterState
import app.editor.ui.ActionListener
import app.editor.ui.ToolbarListener
import app.editor.ui.ViewUtils
import app.minebex.menu.EventListener
import c7.rTy.eBVsdKnnlCOgta
import common.ColorItemAction
import kotlinx.coroutines.flow.update
import ixvivel.EditorActionListener
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentItemCallbacks
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity

internal class MineBexEventHandler(
    val activity: MineBexActivity,
) : ToolbarListener,
    UndoRedoListener,
    AdjustmentItemCallbacks,
    EventListener,
    EditorActionListener,
    ActionListener {
    /**
     * Redoes only when the stack has a later layout, but the analytics event is logged on every
     * click, even when nothing was redone.
     */
    override fun onRedo() {
        val viewModel = activity.viewModel
        val photoLayout = viewModel.undoRedoStack
        if (photoLayout.canRedo()) {
            viewModel.setPhotoLayout(photoLayout.redo())
            // Runs after the layout is set, so the refreshed state sees the stack after the redo.
            viewModel.refreshActionState()
        }
        AnalyticsProvider.getInstance().analytics.zzy("COLLAGE_CLICK_REDO", Bundle())
    }

    /**
     * Hides the adjust bottom sheet, then asks the view model to sync the editor state.
     */
    override fun onApplyClicked() {
        ViewUtils.animateVisibility(activity.binding.adjustSubMenu.bottomSheetBehavior, false)
        activity.viewModel.syncEditorState()
    }

    /**
     * A premium filter without a synced state opens the premium plan screen tagged select_filter
     * and changes nothing. Otherwise the filter starts at full strength, 100, on the selected
     * frame only. With no frame selected, the pick is dropped.
     */
    override fun onLutSelected(item: LUTItem) {
        if (item.premium && !AppUtils.ensureSynced()) {
            activity.startActivity(
                PremiumPlanActivity.newIntent(
                    activity,
                    "select_filter",
                ),
            )
            return
        }
        val filterState =
            FilterState(
                filterItem = item,
                filterValue = 100f,
                originImage = null,
            )
        val viewModel = activity.viewModel
        val currentItem = viewModel.currentItem() ?: return
        viewModel.upsertItem(currentItem.copy(filterState = filterState))
    }

    /**
     * Removes the filter from the selected frame only, and does nothing when no frame is selected.
     */
    override fun onFilterCleared() {
        val viewModel = activity.viewModel
        val currentItem = viewModel.currentItem() ?: return
        viewModel.upsertItem(currentItem.copy(filterState = null))
    }

    /**
     * Slider list and live value changes are ignored; only a selection commits an adjustment.
     */
    override fun onListUpdated(items: List<AdjustmentSliderModel?>) = Unit

    override fun onAdjustmentChanged(adjustItem: AdjustmentSliderModel) = Unit

    /**
     * Copies the main menu's adjust values into a new map, so later edits to the menu's map don't
     * reach the stored state. The copy becomes the collage-wide adjustment.
     */
    override fun onAdjustmentSelected(adjustItem: AdjustmentSliderModel) {
        val adjustState = activity.binding.mainMenu.adjustMenu.getAdjustState()
        val adjustValues = adjustState.adjustValues.toMutableMap()
        val updatedAdjustState = AdjustState(adjustState.selectedAdjustId, adjustValues)
        val viewModel = activity.viewModel
        val editorState = viewModel.editorState
        // Each frame keeps its filter but loses its own adjustment. For example, two frames that
        // each had a brightness value both end with adjustState null, leaving the global value as
        // the only adjustment.
        val transforms =
            editorState.value.transforms.map { item ->
                item.copy(
                    filterState = item.filterState,
                    adjustState = null,
                )
            }
        // Adjustment and transforms change in one update, so collectors never see the new global
        // value paired with the old per-frame values.
        editorState.update {
            it.copy(
                adjustState = updatedAdjustState,
                transforms = transforms,
            )
        }
        viewModel.syncEditorState()
    }

    /**
     * The event is still logged after finish, since finish only schedules the activity to close
     * and returns.
     */
    override fun onBack() {
        activity.finish()
        AnalyticsProvider.getInstance().analytics.zzy("COLLAGE_CLICK_BACK", Bundle())
    }

    /**
     * Mirrors onRedo but steps back through the stack.
     */
    override fun onUndo() {
        val viewModel = activity.viewModel
        val photoLayout = viewModel.undoRedoStack
        if (photoLayout.canUndo()) {
            viewModel.setPhotoLayout(photoLayout.undo())
            viewModel.refreshActionState()
        }
        AnalyticsProvider.getInstance().analytics.zzy("COLLAGE_CLICK_UNDO", Bundle())
    }

    /**
     * Logs the click, then takes one of three paths. When synced, it saves at once. Otherwise a
     * template with requiredPro opens the pro-layout info dialog. In every other case, including
     * no template selected, the service tier dialog opens for remove_background.
     */
    override fun onSaveClicked() {
        AnalyticsProvider.getInstance().analytics.zzy(
            eBVsdKnnlCOgta.wmBcOG,
            Bundle(),
        )
        if (AppUtils.ensureSynced()) {
            activity.saveCollage()
            return
        }

        val selectedTemplate = activity.viewModel.editorState.value.selectedTemplate
        if (selectedTemplate?.requiredPro == true && !AppUtils.ensureSynced()) {
            val fragmentManager = activity.supportFragmentManager
            val title =
                activity.getString(R.string.pro_preset_popup_title_pro_layout)
            val tryAgainListener = MineBexTask(activity, 1)
            val proListener = MineBexTask(activity, 2)
            // The listener is registered before the dialog is shown, under the same
            // pro_preset_dialog name the dialog uses as its tag, and is bound to the activity's
            // lifecycle.
            fragmentManager.setFragmentResultListener(
                "pro_preset_dialog",
                activity,
                ColorItemAction(17, tryAgainListener, proListener),
            )
            val dialog = InfoDialogFragment()
            dialog.arguments = Bundle().apply { putString("title", title) }
            dialog.show(fragmentManager, "pro_preset_dialog")
            return
        }

        val fragmentManager = activity.supportFragmentManager
        val removeBackgroundListener = RemoveBackgroundClickListener(activity, 0)
        val dialog = ServiceTierDialog()
        dialog.arguments = bundleOf("BUNDLE_SERVICE" to "remove_background")
        dialog.listener = removeBackgroundListener
        dialog.show(fragmentManager, "DownloadEnhanceImageFragment")
    }

    /**
     * Hides the adjust sheet and puts back the layout at the stack's current entry, without moving
     * the stack.
     */
    override fun onReset() {
        ViewUtils.animateVisibility(activity.binding.adjustSubMenu.bottomSheetBehavior, false)
        with(activity.viewModel) {
            setPhotoLayout(undoRedoStack.current())
            refreshActionState()
        }
    }

    override fun onCancelClicked() = Unit

    fun isEditable(): Boolean = false

    // The bottom bar's done button applies like its apply button.
    override fun onDoneClicked() = onApplyClicked()

    // The top app bar's clicks, handed to the handlers above.
    override fun onBackClicked() = onBack()

    override fun onUndoClicked() = onUndo()

    /**
     * A long press on undo does nothing.
     */
    override fun onUndoLongClicked() = Unit

    override fun onRedoClicked() = onRedo()

    // The frame sub-menu's replace button: pick another photo for the selected frame.
    override fun onReplacePhoto() {
        // The chosen photo comes back through pickImageLauncher's callback in the activity, not
        // here.
        activity.pickImageLauncher.launch(
            Intent(activity, ImagePickerActivity::class.java).putExtra("SHOULD_SEND_RESULT", true),
        )
    }
}
