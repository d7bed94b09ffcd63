/*
 * Click callback for the walkthrough pager, with two kinds. Kind 0 launches PagerFinishLambda on
 * the given scope with the pager state and the completion callback. Any other kind launches
 * PagerScrollCoroutine the same way. It then logs a back-click event tagged with the current page
 * as step_<n>.
 */
package app.onboarding;

import android.os.Bundle;

import analytics.AnalyticsProvider;
import androidx.compose.foundation.pager.PagerState;
import kotlinx.coroutines.CoroutineScope;

public final class WalkthroughBackClick implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final PagerState step;
    public final kotlin.jvm.functions.Function0 onComplete;

    public WalkthroughBackClick(CoroutineScope scope, PagerState step, kotlin.jvm.functions.Function0 onComplete, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.step = step;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PagerState step = this.step;
                kotlin.jvm.functions.Function0 onComplete = this.onComplete;
                PagerFinishLambda pagerFinishLambda = new PagerFinishLambda(step, onComplete, null);
                // The launch returns at once, so the callback ends before the coroutine does its
                // work.
                coroutines.CoroutineBuilders.launch(this.scope, null, null, pagerFinishLambda, 3);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 onComplete = this.onComplete;
                // Sized for the single step pair that is filled in below.
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                PagerState step = this.step;
                PagerScrollCoroutine pagerScrollCoroutine = new PagerScrollCoroutine(step, onComplete, null);
                coroutines.CoroutineBuilders.launch(this.scope, null, null, pagerScrollCoroutine, 3);
                // The page is read after the launch call has returned; for example, page 2 gives
                // the pair step=step_2 in the event bundle.
                String stringValue = "step_" + step.getCurrentPage();
                pairs[0] = new kotlin.Pair("step", stringValue);
                Bundle bundle = com.bumptech.glide.c_2.h(pairs);
                AnalyticsProvider.get().a.zzy("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
