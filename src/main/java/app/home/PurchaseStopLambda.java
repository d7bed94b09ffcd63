/*
 * Coroutine body that preloads ads when the view model's AdsManager reports that it is ready: it
 * asks both rewarded ad managers and the first interstitial to load, and does nothing otherwise.
 * The work runs in one pass without suspending, and invoke builds a new instance bound to the
 * given continuation for each call.
 */
package app.home;

import ads2.AdsManager;
import ads2.RewardedAdManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PurchaseStopLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public PurchaseStopLambda(final HomeViewModel homeViewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation completion) {
        return new PurchaseStopLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((PurchaseStopLambda) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final AdsManager featureFlags = this.viewModel.getFeatureFlags();
        // When isReady is false, nothing is loaded and the call still returns Unit.
        if (featureFlags.isReady()) {
            ((RewardedAdManager) featureFlags.rewardedAdManager.getValue()).load();
            featureFlags.getFirstInterstitial().load();
            ((RewardedAdManager) featureFlags.rewardedAdManagerAlt.getValue()).load();
        }
        return Unit.INSTANCE;
    }
}
