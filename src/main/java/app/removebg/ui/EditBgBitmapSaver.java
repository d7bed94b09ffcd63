/*
 * Coroutine body that saves a bitmap as a PNG through the view model's repository and returns the
 * saved path paired with the current editing path. It puts a loading value into the view model's
 * tool state before the save and sets the tool state back to null afterward. It never suspends, so
 * one call runs all of it.
 */
package app.removebg.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.image.BitmapUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import results.ResultUtils;

import kotlinx.coroutines.CoroutineScope;

public final class EditBgBitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final RemoveBackgroundEditorViewModel viewModel;

    public EditBgBitmapSaver(RemoveBackgroundEditorViewModel removeBackgroundEditorViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = removeBackgroundEditorViewModel;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it with Unit; the scope
        // argument itself is not kept.
        return ((EditBgBitmapSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditBgBitmapSaver(this.viewModel, this.$bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is passed to ResultUtils before any work starts.
        ResultUtils.verifySuccess(obj);
        RemoveBackgroundEditorViewModel removeBackgroundEditorViewModel = this.viewModel;
        RemoveBackgroundEditorViewModel.setPendingAction(removeBackgroundEditorViewModel);
        // The editing path is read before the save, so the result holds the path that was current
        // when the work began.
        String editingBitmapPath = ((MainEditorUiModel) removeBackgroundEditorViewModel.state.getValue()).getEditingBitmapPath();
        BitmapUtils bitmapUtils = removeBackgroundEditorViewModel.repository;
        Bitmap bitmap = this.$bitmap;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        String savedPath = BitmapUtils.saveBitmap(bitmapUtils, bitmap, compressFormat, 2);
        // If saveBitmap throws, this reset never runs and the tool state keeps the loading value.
        RemoveBackgroundEditorViewModel.clearPendingAction(removeBackgroundEditorViewModel);
        // Holds the earlier editing path first and the newly saved file's path second.
        return new Pair(editingBitmapPath, savedPath);
    }
}
