/*
 * Implements a two-argument suspend lambda whose body only rethrows a failed resume result and
 * then returns Unit.
 */
package enhance;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The arity is always 2 here, whatever arity built the current instance, and the first
        // argument is dropped.
        return new NoOpCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoOpCoroutine coroutine = (NoOpCoroutine) create(obj, (Continuation) obj2);
        // Runs the body on a fresh instance and returns Unit itself, discarding whatever the body
        // returned.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
