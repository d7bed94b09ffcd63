/*
 * Handles the collage screen's filter and adjustment sub-menus, background, layout menu and
 * frame-selection callbacks, forwarding each to the activity's view model. Unlike
 * MineBexEventHandler, a filter pick here goes to updateFilters rather than to one frame, while an
 * adjustment pick is stored on the selected frame only. Ratio and null-background choices edit the
 * shared editor state and then sync it. Template, color and retry calls are passed to the view
 * model as they are.
 */
package app.collage

import app.async.AppUtils
import app.editor.background.FilterState
import app.editor.bitmap.CollageCallback
import app.editor.ui.ToolbarListener
import app.editor.ui.ViewUtils
import kotlinx.coroutines.flow.update
import ixvivel.EditorActionListener
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentItemCallbacks
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.bottommenu.background.BackgroundItemModel
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutItemCallbacks
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexRatioItem
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

internal class MineBexListener(
    val activity: MineBexActivity,
) : AdjustmentItemCallbacks,
    LayoutItemCallbacks,
    BackgroundItemModel,
    EditorActionListener,
    CollageCallback,
    ToolbarListener {
    /**
     * Hides the filter sub-menu before syncing the editor state.
     */
    override fun onApplyClicked() {
        ViewUtils.animateVisibility(activity.binding.filterSubMenu.bottomAlignment, false)
        activity.viewModel.syncEditorState()
    }

    /**
     * Uses the same premium gate as the event handler. An allowed pick is passed at full strength,
     * 100, to updateFilters.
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
        activity.viewModel.updateFilters(filterState)
    }

    /**
     * Null clears the filter through the same call that sets one.
     */
    override fun onFilterCleared() {
        activity.viewModel.updateFilters(null)
    }

    override fun onListUpdated(items: List<AdjustmentSliderModel?>) = Unit

    override fun onAdjustmentChanged(adjustItem: AdjustmentSliderModel) = Unit

    /**
     * Reads the adjust sub-menu's values and stores a copy on the selected frame. With no frame
     * selected, the change is dropped.
     */
    override fun onAdjustmentSelected(adjustItem: AdjustmentSliderModel) {
        val adjustState = activity.binding.adjustSubMenu.adjustMenuView.getAdjustState()
        val adjustValues = adjustState.adjustValues.toMutableMap()
        val updatedAdjustState = AdjustState(adjustState.selectedAdjustId, adjustValues)
        val viewModel = activity.viewModel
        val currentItem = viewModel.currentItem() ?: return

        viewModel.upsertItem(currentItem.copy(adjustState = updatedAdjustState))
    }

    /**
     * Null means a reset, so the default background is written straight into state and synced. Any
     * color string goes to setColor instead.
     */
    override fun onBackgroundSelected(color: String?) {
        if (color == null) {
            val viewModel = activity.viewModel
            viewModel.editorState.update {
                it.copy(
                    background = DefaultBackground,
                )
            }
            viewModel.syncEditorState()
        } else {
            activity.viewModel.setColor(color)
        }
    }

    /**
     * Same as the event handler's reset, but hides the filter sub-menu.
     */
    override fun onReset() {
        ViewUtils.animateVisibility(activity.binding.filterSubMenu.bottomAlignment, false)
        with(activity.viewModel) {
            setPhotoLayout(undoRedoStack.current())
            refreshActionState()
        }
    }

    override fun onCancelClicked() = Unit

    // The bottom bar's done button applies like its apply button.
    override fun onDoneClicked() = onApplyClicked()

    /**
     * Clearing the frame selection sets the editor result to null.
     */
    override fun onClearFrameSelection() {
        activity.viewModel.setEditorResult(null)
    }

    // The layout menu: a ratio or a layout picked, and the retry of a failed template load.
    override fun onRatioSelected(item: MineBexRatioItem) {
        // The ratio goes into state and is synced at once, with no separate apply step.
        activity.viewModel.editorState.update { it.copy(selectedRatio = item) }
        activity.viewModel.syncEditorState()
    }

    override fun onTemplateSelected(template: Template) {
        activity.viewModel.selectTemplate(template)
    }

    override fun onRetryTemplates() {
        activity.viewModel.loadTemplates()
    }
}
