/*
 * Editor view model that holds several states: the main UI state, a tool state that carries
 * loading progress, a mask state and a result state. It also keeps an undo history and two
 * optional stacks of pending undo and redo entries. Static helpers put a loading value into the
 * tool state or clear it with compare-and-set loops. createSnapshot packs the stacks, paths and
 * crop rectangle into EditorParams for the history.
 */
package app.removebg.ui;

import android.content.Context;

import integrity.ApiService;

import app.remove.viewmodel.EditorViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlows;

import history.EditHistory;

import app.image.BitmapProcessor;
import app.image.BitmapUtils;
import app.image.PlanRepository;

import java.util.Stack;

import app.ui.popup.ProgressLoading;

public final class RemoveBackgroundEditorViewModel extends EditorViewModel {
    public final BitmapProcessor saveHelper;
    public final MutableStateFlow state;
    public final MutableStateFlow toolState;
    public final MutableStateFlow maskState;
    public final MutableStateFlow resultState;
    /**
     * Receives the EditorParams snapshots recorded when a crop is applied.
     */
    public final EditHistory history = new EditHistory(17);
    /**
     * Both stacks are set to null whenever the history is recorded or reset, and createSnapshot
     * substitutes an empty stack for null.
     */
    public Stack redoStack;
    public Stack undoStack;
    /**
     * Overwritten whenever an incoming update carries an original mask path.
     */
    public String imagePath;

    public RemoveBackgroundEditorViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService, BitmapProcessor bitmapProcessor) {
        super(bitmapUtils, planRepository, context, apiService);
        this.saveHelper = bitmapProcessor;
        // Only the main state starts with a model; the tool, mask and result states all begin as
        // null.
        this.state = MutableStateFlows.create(new MainEditorUiModel());
        this.toolState = MutableStateFlows.create(null);
        this.maskState = MutableStateFlows.create(null);
        this.resultState = MutableStateFlows.create(null);
    }

    public static final void clearPendingAction(RemoveBackgroundEditorViewModel viewModel) {
        MutableStateFlow stateFlow = viewModel.toolState;
        // Loops until the swap to null succeeds, which happens on the first try unless another
        // writer changes the value between the read and the swap.
        while (true) {
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, null)) {
                return;
            }
        }
    }

    public static void setPendingAction(RemoveBackgroundEditorViewModel viewModel) {
        MutableStateFlow stateFlow = viewModel.toolState;
        while (true){
            Object value = stateFlow.getValue();
            // Each attempt builds a new ProgressLoading(0) and retries until no other write has
            // slipped in.
            if (stateFlow.compareAndSet(value, new ProgressLoading(0))) {
                return;
            }
        }
    }

    public final EditorParams createSnapshot(boolean isReset) {
        // A reset keeps the pending redo stack and starts undo empty; otherwise the pending undo
        // stack is kept and redo starts empty.
        Stack stack = isReset ? new Stack() : this.undoStack;
        Stack stack2 = isReset ? this.redoStack : new Stack();
        MutableStateFlow stateFlow = this.state;
        String editingBitmapPath = ((MainEditorUiModel) stateFlow.getValue()).getEditingBitmapPath();
        String maskBitmapPath = ((MainEditorUiModel) stateFlow.getValue()).getMaskBitmapPath();
        // Null stacks become empty stacks and null paths become empty strings, while the crop
        // rectangle is passed through as is, even when null.
        return new EditorParams(stack == null ? new Stack() : stack, stack2 == null ? new Stack() : stack2, editingBitmapPath == null ? "" : editingBitmapPath, maskBitmapPath == null ? "" : maskBitmapPath, ((MainEditorUiModel) stateFlow.getValue()).getCropRect());
    }
}
