package app.onboarding;

import android.content.Context;

import app.home.HomeIntents;
import ixvelio.app.remove.screen.home.HomeComposeActivity;

public final class HomeActivityRouteTask extends suspending.SuspendLambda implements functions.Function2 {
    public final boolean isComplete;
    public final Context context;
    public final functions.Function0 onDone;

    public HomeActivityRouteTask(boolean isComplete, Context context, functions.Function0 onDone, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.isComplete = isComplete;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 continuation) {
        Context context = this.context;
        functions.Function0 onDone = this.onDone;
        return new HomeActivityRouteTask(isComplete, context, onDone, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HomeActivityRouteTask task = (HomeActivityRouteTask) create((coroutines.CoroutineScope) scope, (continuations.Continuation2) continuation);
        core.Unit unit = core.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        outcome.ResultUtils.throwOnFailure(result);
        if (this.isComplete) {
            int stableVersion = HomeComposeActivity.STABLE_VERSION;
            HomeIntents.open(this.context, false, null, null, 14);
            this.onDone.invoke();
        }
        return core.Unit.INSTANCE;
    }
}
