/*
 * Coroutine body that records that the home onboarding was shown. It saves a true boolean
 * preference through the app context, then sets the fourth field of the view model's onboarding
 * state to false while keeping the service, tier, count and position. It runs to completion
 * without suspending.
 */
package app.home;

import app.async.AppUtils;

import appcontext.AdContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import service.Service;

public final class OnboardingShownLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public OnboardingShownLambda(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnboardingShownLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call builds a new instance bound to the given continuation and runs it.
        return ((OnboardingShownLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        AppUtils.putBooleanPref(AdContext.getContext(), "IS_HOME_ONBOARDING_SHOWN", true);
        HomeViewModel viewModel = this.viewModel;
        MutableStateFlow stateFlow;
        Object value;
        OnboardingUiState state;
        Service service;
        // retry until the state update is applied atomically
        do {
            stateFlow = viewModel.onboardingUiState;
            value = stateFlow.getValue();
            state = (OnboardingUiState) value;
            // The value is read once per pass and compared against that same object, so an update
            // made by another thread in between makes compareAndSet fail and the copy is rebuilt
            // from the newer state.
            service = state.service;
        } while (!stateFlow.compareAndSet(value, new OnboardingUiState(service, state.tier1, state.tier1Count, false, state.position)));
        return Unit.INSTANCE;
    }
}
