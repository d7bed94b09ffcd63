/*
 * Coroutine body that logs a walkthrough-launch analytics event tagged with the pager's current
 * page. create copies the pager state into a fresh instance for the new continuation. invoke
 * builds that instance and runs invokeSuspend at once, and the body never suspends. The page is
 * read when the body runs, not when the task is created.
 */
package app.onboarding;

import android.os.Bundle;

import analytics.AnalyticsProvider;
import androidx.compose.foundation.pager.PagerState;

public final class WalkthroughLaunchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PagerState state;

    public WalkthroughLaunchTask(PagerState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WalkthroughLaunchTask(state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WalkthroughLaunchTask task = (WalkthroughLaunchTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in by the result before anything is logged.
        kotlin.ResultKt.throwOnFailure(result);
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        // For example, current page 0 gives the pair step=step_0 in the event bundle.
        String stringValue = "step_" + this.state.getCurrentPage();
        pairs[0] = new kotlin.Pair("step", stringValue);
        Bundle bundle = com.bumptech.glide.c_2.h(pairs);
        AnalyticsProvider.get().a.zzy("ONBOARD_WALKTHROUGH_LAUNCH", bundle);
        return kotlin.Unit.INSTANCE;
    }
}
