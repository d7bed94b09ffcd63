/*
 * Coroutine body that prepares ads for the home activity. It reads the lazily held
 * SwipeIndicatorView from the activity. Only while that view reports ads enabled does it load an
 * interstitial ad and preload a rewarded ad. create builds a fresh instance bound to the same
 * activity for each launch, and invoke starts it at once with Unit.
 */
package app.norvitra.ui;

import ads.InterstitialAdManager;
import ads.RewardedAdManager;
import ads.SwipeIndicatorView;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import results.ResultUtils;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import stdlib.LazyValue;
import kotlin.Unit;

public final class HomeActivityStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NorviTraHomeComposeActivity activity;

    public HomeActivityStateEffect(NorviTraHomeComposeActivity norviTraHomeComposeActivity, Continuation continuation) {
        super(2, continuation);
        activity = norviTraHomeComposeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeActivityStateEffect(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeActivityStateEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The ad managers are fetched through getValue only inside the enabled check, so neither
        // is resolved while ads are off.
        SwipeIndicatorView swipeIndicatorView = (SwipeIndicatorView) ((LazyValue) activity.secondaryViewModel).getValue();
        if (swipeIndicatorView.isAdsEnabled()) {
            ((InterstitialAdManager) swipeIndicatorView.interstitialAdManager.getValue()).loadAd();
        }
        // The lazy value is read again and ads enabled is checked again, so each ad manager has
        // its own guard.
        SwipeIndicatorView swipeIndicatorView2 = (SwipeIndicatorView) ((LazyValue) activity.secondaryViewModel).getValue();
        if (swipeIndicatorView2.isAdsEnabled()) {
            ((RewardedAdManager) swipeIndicatorView2.rewardedAdManager.getValue()).preloadAd();
        }
        return Unit.INSTANCE;
    }
}
