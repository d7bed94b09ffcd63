/*
 * Suspend block that replaces the view model's UI state with a copy carrying a fresh temp image
 * path from BitmapUtils. The swap uses a compare-and-set retry loop on the state flow. The scope
 * it is given is ignored, and it completes without suspending.
 */
package restyle;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.image.BitmapUtils;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RestyleStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RestyleViewModel viewModel;

    public RestyleStateUpdater(RestyleViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestyleStateUpdater(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RestyleStateUpdater updater = (RestyleStateUpdater) this.create(((CoroutineScope) obj), ((Continuation) obj2));
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RestyleViewModel model = this.viewModel;
        MutableStateFlow stateFlow;
        Object current;
        RestyleUiState state;
        // Each attempt rereads the current state and rebuilds the copy, with a new
        // getTempImagePath call. If another writer replaces the value between getValue and
        // compareAndSet, that change is kept and the update is retried on top of it. Example: this
        // reads S1, another writer sets S2, compareAndSet(S1, ...) fails, and the next pass copies
        // S2.
        do {
            stateFlow = model.stateFlow;
            current = stateFlow.getValue();
            state = (RestyleUiState) current;
        } while(!stateFlow.compareAndSet(current, state.copy(BitmapUtils.Companion.getTempImagePath(), state.getRestyledImagePath(), state.getSelectedStyle(), state.getAvailableStyles(), state.getSaved(), state.isLoading(), state.getLoadingMessageResId(), state.getErrorCode())));
        return Unit.INSTANCE;
    }
}
