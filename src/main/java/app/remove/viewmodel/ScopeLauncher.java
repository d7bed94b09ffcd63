/*
 * A template suspend block that, each time it is invoked with a CoroutineScope, launches an
 * ObserveLoadingState for its BaseActivity in that scope. The one-argument constructor builds the
 * template with no completion. create makes a copy for each run that holds the scope.
 * invokeSuspend starts the child and returns Unit without suspending or waiting for it.
 */
package app.remove.viewmodel;

import coroutines.CoroutineBuilders;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null on the template; create fills it in before invokeSuspend casts it.
     */
    public Object scope;
    public final BaseActivity activity;

    /** The form CollectWhileStarted hands to repeatOnLifecycle (each run gets its own completion). */
    public ScopeLauncher(BaseActivity activity) {
        this(activity, null);
    }

    public ScopeLauncher(BaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation dnVar) {
        ScopeLauncher launcher = new ScopeLauncher(activity, dnVar);
        launcher.scope = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeLauncher launcher = (ScopeLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Each run builds a new ObserveLoadingState with a null continuation, so a fresh observer
        // starts rather than an old one resuming.
        CoroutineBuilders.launch((CoroutineScope) scope, null, null, new ObserveLoadingState(activity, null), 3);
        return Unit.INSTANCE;
    }
}
