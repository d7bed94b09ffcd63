/*
 * Suspend block for RestyleActivity that takes a CoroutineScope, launches RestyleCollectJob in it
 * and returns at once. create passes the same activity to a fresh instance and stores the scope in
 * L$0. invoke builds that instance and runs invokeSuspend with Unit.
 */
package restyle;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import ixvelio.app.remove.screen.restyle.RestyleActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RestyleStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back before launching.
     */
    public Object L$0;
    public final RestyleActivity this$0;

    public RestyleStateObserver(RestyleActivity activity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RestyleStateObserver observer = new RestyleStateObserver(this.this$0, continuation);
        observer.L$0 = obj;
        return observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RestyleStateObserver observer = (RestyleStateObserver) this.create(((CoroutineScope) obj), ((Continuation) obj2));
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so Unit can be returned directly.
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any job is launched.
        ResultKt.throwOnFailure(result);
        CoroutineBuilders.launch((CoroutineScope) this.L$0, null, null, new RestyleCollectJob(this.this$0, null), 3);
        return Unit.INSTANCE;
    }
}
