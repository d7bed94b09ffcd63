/*
 * Coroutine body that starts ad loading for RemoveBgViewModel. It reads the AdsState held lazily
 * in the bottomSheet field, and when shouldLoad returns true it asks the rewarded ad manager, and
 * then the interstitial ad manager, to load. The body never suspends, so invoke completes all of
 * it before returning Unit.
 */
package app.removebg.template;

import ads.AdsState;
import ads.InterstitialAdManager;
import ads.RewardedAdManager;

import app.result.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Unit;

public final class ObserveCutoutStateContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RemoveBgViewModel repository;

    public ObserveCutoutStateContinuation(RemoveBgViewModel removeBgViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = removeBgViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveCutoutStateContinuation(this.repository, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ObserveCutoutStateContinuation observeCutoutStateContinuation = (ObserveCutoutStateContinuation) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        observeCutoutStateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before touching any ad state.
        ResultUtils.throwOnFailure(obj);
        RemoveBgViewModel removeBgViewModel = this.repository;
        AdsState adsState = (AdsState) ((Lazy) removeBgViewModel.bottomSheet).getValue();
        // The rewarded manager comes from the value held in the isLoading field, and it is loaded
        // only when this check passes.
        if (adsState.shouldLoad()) {
            ((RewardedAdManager) adsState.isLoading.getValue()).loadAd();
        }
        // shouldLoad is asked again here instead of reusing the first answer, so the interstitial
        // load depends on the state at this point, after the rewarded load was requested.
        AdsState adsState2 = (AdsState) ((Lazy) removeBgViewModel.bottomSheet).getValue();
        if (adsState2.shouldLoad()) {
            ((InterstitialAdManager) adsState2.interstitialAd.getValue()).loadAd();
        }

        return Unit.INSTANCE;
    }
}
