/*
 * Writes a boolean into the account view model's uiState together with the current
 * IS_PRICING_PLAN_V2 preference. create copies the boolean into a fresh instance, and invoke runs
 * that instance's invokeSuspend straight away, so the update is finished before invoke returns
 * Unit.
 */
package app.account;

import app.async.AppUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import prefs.AdContext;

import ixvelio.app.remove.IxveLioApplication;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    public boolean enabled;

    public LoadStateCoroutine(AccountViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadStateCoroutine coroutine = new LoadStateCoroutine(viewModel, completion);
        // Unboxing throws if the value is null, so callers must pass a non-null Boolean.
        coroutine.enabled = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object enabledArg, Object completionArg) {
        Boolean enabledValue = (Boolean) enabledArg;
        enabledValue.booleanValue();
        LoadStateCoroutine coroutine = (LoadStateCoroutine) create(enabledValue, (Continuation) completionArg);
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
        // Rereads the state on each pass and retries until flow.j accepts the pair of the value
        // just read and its copy. The flag goes in the fifth argument of UiState.copy. The
        // preference, read with default false, is fetched again on every retry.
        do {
            Object value;
            current = value = flow.getValue();
            state = (UiState) value;
            IxveLioApplication app = IxveLioApplication.instance;
        } while (!flow.compareAndSet(current, UiState.copy(state, null, null, null, isEnabled, false, false, null, 0, 0, null,
            AppUtils.getBooleanPref(AdContext.getInstance(), "IS_PRICING_PLAN_V2", false), 1015)));
        return Unit.INSTANCE;
    }
}
