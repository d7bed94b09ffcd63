package enhance;

import result.ResultUtils;

import coroutines.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoOpCoroutine extends SuspendLambda implements Function2 {
    public NoOpCoroutine(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new NoOpCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoOpCoroutine coroutine = (NoOpCoroutine) create(obj, (Continuation2) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
