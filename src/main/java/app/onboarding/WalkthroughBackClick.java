package app.onboarding;

import android.os.Bundle;

import analytics.AnalyticsProvider;
import pager.CountryBoundaryState;
import scopes.PageData;

public final class WalkthroughBackClick implements functions.Function0 {
    public final int kind;
    public final PageData scope;
    public final CountryBoundaryState step;
    public final functions.Function0 onComplete;

    public WalkthroughBackClick(PageData scope, CountryBoundaryState step, functions.Function0 onComplete, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.step = step;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CountryBoundaryState step = this.step;
                functions.Function0 onComplete = this.onComplete;
                PagerFinishLambda pagerFinishLambda = new PagerFinishLambda(step, onComplete, null);
                coroutines.CoroutineBuilders.launch(this.scope, null, null, pagerFinishLambda, 3);
                return core.Unit.INSTANCE;
            }
            default: {
                functions.Function0 onComplete = this.onComplete;
                core.BitmapResult[] pairs = new core.BitmapResult[1];
                CountryBoundaryState step = this.step;
                PagerScrollCoroutine pagerScrollCoroutine = new PagerScrollCoroutine(step, onComplete, null);
                coroutines.CoroutineBuilders.launch(this.scope, null, null, pagerScrollCoroutine, 3);
                String stringValue = common.PreferenceStore.concat("step_", step.getCurrentPage());
                pairs[0] = new core.BitmapResult("step", stringValue);
                Bundle bundle = com.bumptech.glide.c_2.h(pairs);
                AnalyticsProvider.get().a.zzy("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle);
                return core.Unit.INSTANCE;
            }
        }
    }
}
