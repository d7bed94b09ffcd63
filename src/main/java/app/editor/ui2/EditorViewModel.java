package app.editor.ui2;

import android.content.Context;

import app.image.BitmapProcessor;
import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.removebg.ui.EditorParams;
import app.removebg.ui.MainEditorUiModel;

import history.EditHistory;

import integrity.ApiService;

import jq.k1_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Stack;

public final class EditorViewModel extends app.remove.viewmodel.EditorViewModel {
    public final MutableStateFlow editorState;
    public final EditHistory history;
    public final BitmapProcessor prefs;
    public final MutableStateFlow progressState;
    public final MutableStateFlow resultState2;
    public Stack redoStack;
    public Stack undoStack;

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
        if (editingBitmapPath == null) {
            editingBitmapPath = "";
        }
        if (maskBitmapPath == null) {
            maskBitmapPath = "";
        }
        return new EditorParams(stack2, stack4, editingBitmapPath, maskBitmapPath, ((MainEditorUiModel) mutableStateFlow.getValue()).getCropRect());
    }
}
