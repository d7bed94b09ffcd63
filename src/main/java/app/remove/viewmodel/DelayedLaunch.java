/*
 * Takes a time-out in milliseconds and an EditorViewModel, and launches a DelayThenCleanup that
 * carries both into the CoroutineScope it is invoked with. create copies the two values into a new
 * instance and stores the scope. invokeSuspend starts the child through CoroutineBuilders.launch
 * and returns Unit at once, so any waiting happens in the child, not here.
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

public final class DelayedLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Passed unchanged into each DelayThenCleanup; nothing here checks it, so zero or a negative
     * value reaches the child as given.
     */
    public final long timeoutMillis;
    public final EditorViewModel owner;

    public DelayedLaunch(long j, EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        timeoutMillis = j;
        owner = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation dnVar) {
        DelayedLaunch delayedLaunch = new DelayedLaunch(timeoutMillis, owner, dnVar);
        delayedLaunch.scope = obj;
        return delayedLaunch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast means this block must be invoked by a builder that passes its CoroutineScope as
        // the first argument.
        DelayedLaunch delayedLaunch = (DelayedLaunch) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        delayedLaunch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scopeValue = (CoroutineScope) scope;
        CoroutineBuilders.launch(scopeValue, null, null, new DelayThenCleanup(timeoutMillis, owner, null), 3);
        return Unit.INSTANCE;
    }
}
