/*
 * Turns a millisecond timestamp into display text and stores it in the account view model's
 * uiState. The value goes through create into a fresh instance, and invoke runs invokeSuspend
 * synchronously before returning Unit.
 */
package app.account;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.constants.StringConstants;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadBillingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    public long timeMillis;
    
    public LoadBillingCoroutine(AccountViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadBillingCoroutine coroutine = new LoadBillingCoroutine(viewModel, completion);
        coroutine.timeMillis = ((Number) value).longValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object timeArg, Object completionArg) {
        long millis = ((Number) timeArg).longValue();
        Continuation completion = (Continuation) completionArg;
        LoadBillingCoroutine coroutine = (LoadBillingCoroutine) create(Long.valueOf(millis), completion);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        long millis = timeMillis;
        String formatted = null;
        try {
            // DateFormat.format accepts a Number as milliseconds since the epoch. The text uses
            // StringConstants.DATE_FORMAT_PATTERN with the default locale and time zone, so millis
            // 0 gives the epoch instant in local time.
            formatted = new SimpleDateFormat(StringConstants.DATE_FORMAT_PATTERN, Locale.getDefault()).format(new Long(millis));
        } catch (Exception e) {
            // ignore
        }
        // Any formatting exception leaves formatted null, and that null is still written as the
        // fourth argument of UiState.copy. Formatting runs once, before the retry loop, so every
        // retry reuses the same text.
        MutableStateFlow flow = viewModel.getUiState();
        Object value;
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, UiState.copy((UiState) value, null, null, formatted, false, false, false, null, 0, 0, null, false, 2043)));
        return Unit.INSTANCE;
    }
}
