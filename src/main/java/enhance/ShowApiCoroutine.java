/*
 * Shows the activity's API error when invoked as a two-argument suspend lambda. The body never
 * suspends and returns Unit right after the error is shown.
 */
package enhance;

import app.ui.popup.ErrorType;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import kotlin.Unit;

public final class ShowApiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhanceImageActivity activity;

    public ShowApiCoroutine(EnhanceImageActivity enhanceImageActivity, Continuation completion) {
        super(2, completion);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is dropped; the body reads only the activity.
        return new ShowApiCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance runs per invoke, so repeated invocations show the error each time.
        ShowApiCoroutine coroutine = (ShowApiCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the error type is given; the other two arguments are passed as null.
        this.activity.showError(ErrorType.API, null, null);
        return Unit.INSTANCE;
    }
}
