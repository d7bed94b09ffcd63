/*
 * Coroutine body that records one "POPUP_SERVICE_SELECTOR_LAUNCH" event. invoke creates a fresh
 * instance carrying the same viewModel, runs invokeSuspend once with Unit, and returns Unit
 * whatever that call gives back.
 */
package app.home;

import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PopupServiceLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModelSelectionState viewModel;

    public PopupServiceLaunchTask(ModelSelectionState viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and copies only viewModel into the new instance.
        return new PopupServiceLaunchTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PopupServiceLaunchTask task = (PopupServiceLaunchTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bundle bundle = new Bundle();
        // The Bundle is created empty, so the event is logged with no parameters. A failed Result
        // has already thrown at throwOnFailure before this line runs.
        wf.a_2.a().logEvent("POPUP_SERVICE_SELECTOR_LAUNCH", bundle);
        return Unit.INSTANCE;
    }
}
