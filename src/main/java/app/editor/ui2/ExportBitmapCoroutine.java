/*
 * Saves a bitmap as a temporary PNG and publishes the outcome through the view model's flows. It
 * first sets progressState to a ProgressLoading, then stores the pair of the editing bitmap path
 * and the saved file path in resultState2, recycles the bitmap and clears progressState. The body
 * never suspends, so invoke runs the whole export before returning.
 */
package app.editor.ui2;

import android.graphics.Bitmap;

import app.image.BitmapUtils;
import app.removebg.ui.MainEditorUiModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.popup.ProgressLoading;

public final class ExportBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final EditorViewModel viewModel;

    public ExportBitmapCoroutine(EditorViewModel viewModel, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExportBitmapCoroutine(viewModel, bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ExportBitmapCoroutine coroutine = (ExportBitmapCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EditorViewModel viewModel = this.viewModel;
        MutableStateFlow progressState;
        Object previous;
        // Each retry loop reads the current value and swaps in the new one, repeating if another
        // writer changed the flow in between.
        do {
            progressState = viewModel.progressState;
            Object value;
            previous = value = progressState.getValue();
        } while (!progressState.compareAndSet(previous, new ProgressLoading(0)));
        // Read before saving, so the pair carries the path in effect when the export began.
        String editingBitmapPath = ((MainEditorUiModel) viewModel.editorState.getValue()).getEditingBitmapPath();
        BitmapUtils bitmapUtils = viewModel.repository;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        Bitmap bitmap = this.bitmap;
        android.net.Uri savedUri = bitmapUtils.saveTempBitmapAsUri(bitmap, "", format);
        // When saveTempBitmapAsUri returns null, the second element of the pair is null.
        String savedPath = savedUri != null ? savedUri.getPath() : null;
        MutableStateFlow resultState;
        Object previousResult;
        do {
            resultState = viewModel.resultState2;
            Object value;
            previousResult = value = resultState.getValue();
        } while (!resultState.compareAndSet(previousResult, new Pair(editingBitmapPath, savedPath)));
        // The bitmap must not be used after this; it is recycled only once the save has finished.
        bitmap.recycle();
        // Clear the progress indicator once the result is published
        Object current;
        do {
            Object value;
            current = value = progressState.getValue();
        } while (!progressState.compareAndSet(current, null));
        return Unit.INSTANCE;
    }
}
