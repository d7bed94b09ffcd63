/*
 * Applies a boolean to the account view model's uiState with the same create-then-run pattern as
 * LoadStateCoroutine. invoke builds a new instance holding the value, runs invokeSuspend at once
 * and returns Unit.
 */
package app.account;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    public boolean enabled;
    
    public LoadAccountCoroutine(AccountViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadAccountCoroutine coroutine = new LoadAccountCoroutine(viewModel, completion);
        // A null value fails here on unboxing.
        coroutine.enabled = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object enabledArg, Object completionArg) {
        Boolean enabledValue = (Boolean) enabledArg;
        enabledValue.booleanValue();
        LoadAccountCoroutine coroutine = (LoadAccountCoroutine) create(enabledValue, (Continuation) completionArg);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean isEnabled = enabled;
        MutableStateFlow flow = viewModel.getUiState();
        Object current;
        UiState state;
        // Retries until flow.j accepts the value read and its copy. Unlike LoadStateCoroutine, the
        // flag is the sixth argument of UiState.copy, the fifth is false and no preference is
        // read. Each pass builds the copy from the latest state.
        do {
            Object value;
            current = value = flow.getValue();
            state = (UiState) value;
        } while (!flow.compareAndSet(
            current, 
            UiState.copy(state, null, null, null, false, isEnabled, false, null, 0, 0, null, false, 2031)
        ));
        return Unit.INSTANCE;
    }
}
