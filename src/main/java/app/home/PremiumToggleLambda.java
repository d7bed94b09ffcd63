/*
 * Reacts to a premium flag value: it copies the home UI state with the new flag. When premium is
 * on, it also clears the cached interstitial, resets the rewarded and interstitial managers and
 * switches ads off in the view model's AdsManager. When the flag is false, only the UI state
 * changes.
 */
package app.home;

import ads2.AdsManager;
import ads2.InterstitialOwner;
import ads2.RewardedAdManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PremiumToggleLambda extends SuspendLambda implements Function2 {
    public boolean premiumEnabled;
    public final HomeViewModel viewModel;

    public PremiumToggleLambda(HomeViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation completion) {
        final PremiumToggleLambda lambda = new PremiumToggleLambda(viewModel, completion);
        // The flag arrives as the first argument, so it must be a Boolean; anything else throws
        // ClassCastException here.
        lambda.premiumEnabled = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        return ((PremiumToggleLambda) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final boolean premiumEnabled = this.premiumEnabled;
        final HomeViewModel viewModel = this.viewModel;
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        Object copy;
        // retry until the state update is applied atomically
        do {
            value = uiState.getValue();
            // copy$default takes the current state, the new flag and a fixed mask, and yields a
            // new state for compareAndSet. If another writer replaced the value in the meantime,
            // the loop reads again and rebuilds.
            copy = HomeUiState.copy$default((HomeUiState) value, null, null, null, null, premiumEnabled, false, 0L, 0L, null, null, false, 4079);
        } while (!uiState.compareAndSet(value, copy));
        if (premiumEnabled) {
            final AdsManager featureFlags = viewModel.featureFlags;
            final InterstitialOwner interstitialOwner = (InterstitialOwner) featureFlags.interstitialOwner.getValue();
            // Dropping the cached ad and clearing loading leaves the interstitial owner empty, as
            // if nothing had been requested.
            interstitialOwner.ad = null;
            interstitialOwner.loading = false;
            ((RewardedAdManager) featureFlags.rewardedAdManager.getValue()).reset();
            featureFlags.getInterstitialManager().reset();
            ((RewardedAdManager) featureFlags.rewardedAdManagerAlt.getValue()).reset();
            featureFlags.adsEnabled = false;
        }
        final Object o = Unit.INSTANCE;
        return o;
    }
}
