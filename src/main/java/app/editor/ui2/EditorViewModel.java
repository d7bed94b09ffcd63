/*
 * View model of the cutout editor that keeps the screen's MainEditorUiModel in editorState and
 * moves between saved steps through EditHistory. createSnapshot packs the current paths, crop and
 * brush stacks into EditorParams; undo and redo pass such a snapshot to the history and emit the
 * step it returns on historyEvents. save cuts the editing bitmap by its mask and launches
 * ExportBitmapCoroutine, which reports progress in progressState and the saved result in
 * resultState2.
 */
package app.editor.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.image.BitmapProcessor;
import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.removebg.ui.BrushAction;
import app.removebg.ui.BrushMode;
import app.removebg.ui.EditorParams;
import app.removebg.ui.MainEditorUiModel;

import history.EditHistory;

import integrity.ApiService;

import jq.k1_2;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.Stack;

public final class EditorViewModel extends app.remove.viewmodel.EditorViewModel {
    public final MutableStateFlow<MainEditorUiModel> editorState;
    public final EditHistory history;
    public final BitmapProcessor prefs;
    public final MutableStateFlow progressState;
    public final MutableStateFlow resultState2;
    /**
     * Either stack may be null; createSnapshot puts an empty Stack in its place.
     */
    public Stack<BrushAction> redoStack;
    public Stack<BrushAction> undoStack;
    /** A history step to show again (undo/redo), for the screen to restore. */
    public final MutableSharedFlow<EditorParams> historyEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public EditorViewModel(BitmapUtils bitmapUtils, PlanRepository repository, Context context, ApiService apiService, BitmapProcessor prefs) {
        super(bitmapUtils, repository, context, apiService);
        this.prefs = prefs;
        this.editorState = k1_2.c(new MainEditorUiModel());
        this.progressState = k1_2.c(null);
        this.resultState2 = k1_2.c(null);
        this.history = new EditHistory(17);
    }

    // Captures the current editor state; the stack on the side being moved towards starts empty
    public final EditorParams createSnapshot(boolean isUndo) {
        // Example: createSnapshot(true) yields a new empty undo stack and the current redoStack;
        // createSnapshot(false) yields the current undoStack and a new empty redo stack.
        Stack stack;
        if (isUndo) {
            stack = new Stack();
        } else {
            stack = this.undoStack;
        }
        Stack stack2 = stack;
        Stack stack3;
        if (isUndo) {
            stack3 = this.redoStack;
        } else {
            stack3 = new Stack();
        }
        MutableStateFlow mutableStateFlow = this.editorState;
        if (stack3 == null) {
            stack3 = new Stack();
        }
        Stack stack4 = stack3;
        if (stack2 == null) {
            stack2 = new Stack();
        }
        String editingBitmapPath = ((MainEditorUiModel) mutableStateFlow.getValue()).getEditingBitmapPath();
        String maskBitmapPath = ((MainEditorUiModel) mutableStateFlow.getValue()).getMaskBitmapPath();
        // Null paths are replaced so EditorParams never receives null for them.
        if (editingBitmapPath == null) {
            editingBitmapPath = "";
        }
        if (maskBitmapPath == null) {
            maskBitmapPath = "";
        }
        return new EditorParams(stack2, stack4, editingBitmapPath, maskBitmapPath, ((MainEditorUiModel) mutableStateFlow.getValue()).getCropRect());
    }

    /*
     * Written from the cutout editor's calls (MelvoVanRemoveBackgroundMainEditorActivity and the
     * undo/redo listener beside this class): history steps are handed to the screen through
     * historyEvents; the brush mode follows the tab; done exports the cut-out image.
     */

    public final void undo() {
        // A null result means the history has no step to go back to, and nothing is emitted.
        EditorParams previous = history.undo(createSnapshot(true));
        if (previous != null) {
            historyEvents.tryEmit(previous);
        }
    }

    public final void redo() {
        EditorParams next = history.redo(createSnapshot(false));
        if (next != null) {
            historyEvents.tryEmit(next);
        }
    }

    /** The brush mode of tab [position] (erase, restore). */
    public final void setMode(int position) {
        // position indexes BrushMode.values() directly: position 1 selects the second constant,
        // and a value outside the range throws ArrayIndexOutOfBoundsException.
        MainEditorUiModel state = editorState.getValue();
        // Every other field is copied from the current model, so only the mode changes.
        editorState.setValue(new MainEditorUiModel(state.getEditingBitmap(), state.getMaskBitmap(), state.getCropRect(),
                state.getEditingBitmapPath(), state.getMaskBitmapPath(), BrushMode.values()[position],
                state.getExportedImageUri(), state.getShouldShowSaveImagePopup()));
    }

    /** Shows the images of a history step again: the image and mask files and the crop. */
    public final void restoreImages(String editingBitmapPath, String maskBitmapPath, Rect cropRect) {
        MainEditorUiModel state = editorState.getValue();
        Bitmap editing = BitmapFactory.decodeFile(editingBitmapPath);
        // decodeFile returns null for a file it cannot decode; the null bitmap is stored, and save
        // then returns without exporting.
        Bitmap mask = BitmapFactory.decodeFile(maskBitmapPath);
        editorState.setValue(new MainEditorUiModel(editing, mask, cropRect, editingBitmapPath, maskBitmapPath,
                state.getBrushMode(), state.getExportedImageUri(), state.getShouldShowSaveImagePopup()));
    }

    /** Exports the image cut out by its mask (ExportBitmapCoroutine publishes the saved file). */
    public final void save() {
        MainEditorUiModel state = editorState.getValue();
        Bitmap editing = state.getEditingBitmap();
        Bitmap mask = state.getMaskBitmap();
        if (editing == null || mask == null) {
            return;
        }
        // The cut-out bitmap is handed to the coroutine, which recycles it after saving.
        Bitmap cutout = prefs.applyMask(editing, mask);
        // Launched in viewModelScope, so the export is tied to the view model's lifetime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ExportBitmapCoroutine(this, cutout, null));
    }
}
