/*
 * Callback for banner and popup clicks that pairs a close action with an analytics event, where
 * kind picks both the event and the order. Kind 0 closes first and then logs a bottom-banner
 * click, and kind 1 logs the banner close and then closes. Any other kind logs a limited-deal
 * popup close and then closes.
 */
package app.home;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsProvider;

public final class BannerClickTracker implements Function0 {
    public final ModelSelectionState bundle;
    public final Function0<Unit> onClose;
    public final int kind;
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                onClose.invoke();

                Bundle param = new Bundle();
                AnalyticsProvider.get().analytics.zzy("HOMEPAGE_CLICK_BOTTOM_BANNER", param);

                return Unit.INSTANCE;
            case 1:
                Bundle param2 = new Bundle();
                AnalyticsProvider.get().analytics.zzy("HOMEPAGE_BOTTOM_BANNER_CLICK_CLOSE", param2);
                onClose.invoke();

                return Unit.INSTANCE;
            default:
                Bundle param3 = new Bundle();
                AnalyticsProvider.get().analytics.zzy("LIMITED_DEAL_POPUP_CLICK_CLOSE", param3);
                onClose.invoke();
                return Unit.INSTANCE;
        }
    }
    /**
     * This constructor always yields kind 0, the bottom-banner click.
     */
    public BannerClickTracker(Function0<Unit> close, ModelSelectionState bundle) {
        kind = 0;
        onClose = close;
        this.bundle = bundle;
    }






    public BannerClickTracker(ModelSelectionState bundle, Function0<Unit> close, int k) {
        kind = k;
        this.bundle = bundle;
        onClose = close;
    }
}
