/*
 * Suspend lambda that forwards its single argument to a Function1 callback. invoke makes a fresh
 * copy through create holding the argument, then runs the body at once. The body rethrows a failed
 * outcome, calls the callback and returns Unit. The callback's own return value is discarded, and
 * the call never suspends.
 */
package app.ui.callback;

public final class CallbackInvokeLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackInvokeLambda(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies share the callback but each holds its own argument, so overlapping calls do not
        // overwrite one another.
        CallbackInvokeLambda lambda = new CallbackInvokeLambda(this.callback, continuation);
        lambda.argument = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CallbackInvokeLambda)this.create(value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        Object argument = this.argument;
        callback.invoke(argument);
        return kotlin.Unit.INSTANCE;
    }
}
