package app.onboarding;

import android.os.Bundle;

import analytics.AnalyticsProvider;
import pager.CountryBoundaryState;

public final class WalkthroughLaunchTask extends suspending.SuspendLambda implements functions.Function2 {
    public final CountryBoundaryState state;

    public WalkthroughLaunchTask(CountryBoundaryState state, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 continuation) {
        return new WalkthroughLaunchTask(state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WalkthroughLaunchTask task = (WalkthroughLaunchTask) create((coroutines.CoroutineScope) scope, (continuations.Continuation2) continuation);
        core.Unit unit = core.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        outcome.ResultUtils.throwOnFailure(result);
        core.BitmapResult[] pairs = new core.BitmapResult[1];
        String stringValue = common.PreferenceStore.concat("step_", this.state.getCurrentPage());
        pairs[0] = new core.BitmapResult("step", stringValue);
        Bundle bundle = com.bumptech.glide.c_2.h(pairs);
        AnalyticsProvider.get().a.zzy("ONBOARD_WALKTHROUGH_LAUNCH", bundle);
        return core.Unit.INSTANCE;
    }
}
