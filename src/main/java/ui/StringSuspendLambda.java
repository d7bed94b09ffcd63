/*
 * Suspend lambda of two arguments that never suspends: each call builds a fresh instance holding
 * the String argument, runs its body once with Unit and returns Unit.
 */
package ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StringSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    @Override
    public final Object invoke(Object a,
                               Object b) {
        // Throws ClassCastException if a is not a String or b is not a Continuation.
        final StringSuspendLambda instance = (StringSuspendLambda) create((String) a,
                (Continuation) b);
        final Unit result = Unit.INSTANCE;
        // The body's return value is discarded, so invoke always yields Unit.
        instance.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows the exception when result is a failed Result; Unit passes through.
        kotlin.ResultKt.throwOnFailure(result);
        final String str = (String) input;

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation completion) {
        final StringSuspendLambda lambda = new StringSuspendLambda(2, completion);
        lambda.input = value;
        return lambda;
    }

    public StringSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
