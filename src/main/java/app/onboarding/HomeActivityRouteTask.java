/*
 * Coroutine body that opens the home screen through HomeIntents and then runs the supplied
 * callback, but only when it was built with a true completion flag. create copies the captured
 * flag, context and callback into a fresh instance bound to the new continuation. invoke builds
 * that instance and runs invokeSuspend on it at once. The body never suspends, so it finishes in
 * one pass, and with a false flag it does nothing.
 */
package app.onboarding;

import android.content.Context;

import app.home.HomeIntents;
import ixvelio.app.remove.screen.home.HomeComposeActivity;

public final class HomeActivityRouteTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean isComplete;
    public final Context context;
    public final kotlin.jvm.functions.Function0 onDone;

    /**
     * super(2, ...) declares the two arguments, scope and continuation, that this lambda takes.
     */
    public HomeActivityRouteTask(boolean isComplete, Context context, kotlin.jvm.functions.Function0 onDone, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.isComplete = isComplete;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        Context context = this.context;
        kotlin.jvm.functions.Function0 onDone = this.onDone;
        return new HomeActivityRouteTask(isComplete, context, onDone, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HomeActivityRouteTask task = (HomeActivityRouteTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in by the result before the flag is checked, so a failed
        // resume never starts the home screen.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.isComplete) {
            int stableVersion = HomeComposeActivity.STABLE_VERSION;
            HomeIntents.INSTANCE.start(this.context, false, null, null);
            // The callback runs only after the start request has been made, never before or
            // without it.
            this.onDone.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
