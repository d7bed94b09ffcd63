/*
 * Starts the remove-object screen's tasks from a coroutine by passing the activity to
 * RemoveObjectScreenTasksKt.launchScreenTasks inside the scope this lambda runs in. create stores
 * the incoming scope on a fresh instance. invoke builds that instance, runs its body once and
 * returns Unit, whatever the body returns.
 */
package app.editor.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ResultUtils;

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

public final class LaunchTasksLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so an instance made by the constructor alone would pass null as the
     * scope.
     */
    public Object scope;
    public final RemoveObjectActivity activity;

    public LaunchTasksLambda(RemoveObjectActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchTasksLambda lambda = new LaunchTasksLambda(activity, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object second) {
        LaunchTasksLambda lambda = (LaunchTasksLambda) create((CoroutineScope) value, (Continuation) second);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped; the caller always gets Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        RemoveObjectActivity activity = this.activity;
        RemoveObjectScreenTasksKt.launchScreenTasks(scope, activity);
        return Unit.INSTANCE;
    }
}
