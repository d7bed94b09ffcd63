/*
 * Coroutine handler that applies each emitted shared UI model to the fragment's editor view model.
 * It first copies the shared loading value into the tool state and stores any original mask path.
 * It then takes one of three branches. A crop update snapshots the history and swaps in new
 * bitmaps, paths and a crop rectangle. A reset empties every history stack. A plain update
 * replaces only the bitmap, mask and crop values that are present. In every
 * MainEditorUiModel.copy$default and SharedUiModel.copy$default call, the last number marks which
 * arguments are ignored: a set bit keeps that field's current value.
 */
package app.removebg.ui;

import android.graphics.Bitmap;

import app.misc.EditorBinding;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import history.EditHistory;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Stack;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.popup.ProgressLoading;

import results.ResultUtils;

import app.removal.SharedUiModel;

import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ProcessEditUpdate extends SuspendLambda implements Function2 {
    public Object data;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ProcessEditUpdate(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation create(Object data, Continuation continuation) {
        // Stores the emitted value on the new instance, because invokeSuspend reads it from the
        // data field.
        ProcessEditUpdate processCropUpdate = new ProcessEditUpdate(fragment, continuation);
        processCropUpdate.data = data;
        return processCropUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns Unit, whatever invokeSuspend gives back.
        ProcessEditUpdate processEditUpdate = (ProcessEditUpdate) create((SharedUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        processEditUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.verifySuccess(obj);
        SharedUiModel sharedUiModel = (SharedUiModel) data;
        RemoveBackgroundEditorViewModel viewModel = fragment.getViewModel();
        ProgressLoading progressLoading = sharedUiModel.progressLoading;
        MutableStateFlow stateFlow = viewModel.toolState;
        // Retries until the swap succeeds, so the tool state ends up holding the shared loading
        // value, null included.
        do {
        } while (!stateFlow.compareAndSet(stateFlow.getValue(), progressLoading));
        String originalMasBitmapFilePath = sharedUiModel.originalMaskBitmapFilePath;
        // Only a non-null path overwrites imagePath; otherwise the earlier value stays.
        if (originalMasBitmapFilePath != null) {
            RemoveBackgroundEditorViewModel viewModel2 = fragment.getViewModel();
            viewModel2.imagePath = originalMasBitmapFilePath;
        }
        Unit unit = Unit.INSTANCE;
        boolean shouldHandleCrop = sharedUiModel.shouldHandleCrop;
        Bitmap editingMaskBitmap = sharedUiModel.editingMaskBitmap;
        Bitmap editingBitmap = sharedUiModel.editingBitmap;
        // The crop branch always returns, so the reset and plain branches are never reached when
        // it runs.
        if (shouldHandleCrop) {
            RemoveBackgroundEditorViewModel viewModel3 = fragment.getViewModel();
            // Both bitmaps must be present before history or state is touched; if either is
            // missing, only the shared state is rewritten.
            if (editingBitmap != null && editingMaskBitmap != null) {
                // The snapshot is taken before the state changes, so the history keeps the
                // pre-crop paths and rectangle; false keeps the pending undo stack and starts redo
                // empty.
                EditorParams editorParamsCreateSnapshot = viewModel3.createSnapshot(false);
                viewModel3.history.record(editorParamsCreateSnapshot);
                // The pending stacks are dropped once captured, so the next snapshot falls back to
                // empty stacks.
                viewModel3.undoStack = null;
                viewModel3.redoStack = null;
                MutableStateFlow stateFlow2 = viewModel3.state;
                Object value2;
                // Mask 224 is binary 11100000, so the first five arguments (bitmap, mask, crop
                // rectangle and both paths) are applied and the last three keep their current
                // values.
                do {
                    value2 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(value2, MainEditorUiModel.copy$default((MainEditorUiModel) value2, editingBitmap, editingMaskBitmap, sharedUiModel.cropRect, sharedUiModel.editingBitmapPath, sharedUiModel.editingMaskBitmapPath, null, null, false, 224)));
            }
            MutableStateFlow stateFlow3 = fragment.getSharedViewModel().state;
            Object value3;
            // Mask 3583 has only bit 9 clear, so the tenth argument, false, is the one change made
            // to the shared state.
            do {
                value3 = stateFlow3.getValue();
            } while (!stateFlow3.compareAndSet(value3, SharedUiModel.copy$default((SharedUiModel) value3, null, null, null, null, null, null, null, null, false, false, null, null, 3583)));
            return unit;
        }
        if (sharedUiModel.shouldReset) {
            RemoveBackgroundEditorViewModel viewModel4 = fragment.getViewModel();
            // Empties the recorded undo and redo stacks in place, so any other holder of those
            // stacks sees them emptied too.
            EditHistory history = viewModel4.history;
            ((Stack) history.getUndoStack()).clear();
            ((Stack) history.getRedoStack()).clear();
            viewModel4.undoStack = null;
            viewModel4.redoStack = null;
            MutableStateFlow stateFlow4 = viewModel4.state;
            Object value4;
            // Uses the same mask 224 as the crop branch, but the crop rectangle argument is null,
            // so the rectangle is reset to null.
            do {
                value4 = stateFlow4.getValue();
            } while (!stateFlow4.compareAndSet(value4, MainEditorUiModel.copy$default((MainEditorUiModel) value4, editingBitmap, editingMaskBitmap, null, sharedUiModel.editingBitmapPath, sharedUiModel.editingMaskBitmapPath, null, null, false, 224)));
            EditorBinding editorBinding = fragment.binding;
            // The editor view's history is replaced with empty stacks only while the fragment's
            // binding exists.
            if (editorBinding != null) {
                ((RemoveBackgroundEditorView) editorBinding.editorView).setHistory(new Stack(), new Stack());
            }
            MutableStateFlow stateFlow5 = fragment.getSharedViewModel().state;
            Object value5;
            // Mask 3839 has only bit 8 clear, so the ninth argument, false, is the one change made
            // to the shared state.
            do {
                value5 = stateFlow5.getValue();
            } while (!stateFlow5.compareAndSet(value5, SharedUiModel.copy$default((SharedUiModel) value5, null, null, null, null, null, null, null, null, false, false, null, null, 3839)));
            return unit;
        }
        // Each bitmap that is present is written together with its own path, and a missing bitmap
        // leaves those fields as they were.
        if (editingBitmap != null) {
            RemoveBackgroundEditorViewModel viewModel5 = fragment.getViewModel();
            MutableStateFlow stateFlow6 = viewModel5.state;
            Object value6;
            // Mask 246 is binary 11110110, so only the first argument (the bitmap) and the fourth
            // (its path) are applied.
            do {
                value6 = stateFlow6.getValue();
            } while (!stateFlow6.compareAndSet(value6, MainEditorUiModel.copy$default((MainEditorUiModel) value6, editingBitmap, null, null, sharedUiModel.editingBitmapPath, null, null, null, false, 246)));
        }
        if (editingMaskBitmap != null) {
            RemoveBackgroundEditorViewModel viewModel6 = fragment.getViewModel();
            MutableStateFlow stateFlow7 = viewModel6.state;
            Object value7;
            // Mask 237 is binary 11101101, so only the second argument (the mask bitmap) and the
            // fifth (its path) are applied.
            do {
                value7 = stateFlow7.getValue();
            } while (!stateFlow7.compareAndSet(value7, MainEditorUiModel.copy$default((MainEditorUiModel) value7, null, editingMaskBitmap, null, null, sharedUiModel.editingMaskBitmapPath, null, null, false, 237)));
        }
        MutableStateFlow stateFlow8 = fragment.getViewModel().state;
        Object value8;
        // Mask 251 applies only the third argument, so the crop rectangle is always overwritten,
        // even with null.
        do {
            value8 = stateFlow8.getValue();
        } while (!stateFlow8.compareAndSet(value8, MainEditorUiModel.copy$default((MainEditorUiModel) value8, null, null, sharedUiModel.cropRect, null, null, null, null, false, 251)));
        return unit;
    }
}
