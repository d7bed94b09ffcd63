/*
 * Suspend lambda of three arguments that returns the logical OR of two Boolean inputs. invoke
 * unboxes the first two arguments, treats the third as the continuation, builds a fresh instance
 * holding both values and runs its body directly, so the call never suspends and yields a boxed
 * Boolean.
 */
package app.async;

public final class BooleanOrLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public boolean first;
    public boolean second;

    public BooleanOrLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean)obj).booleanValue();
        boolean booleanValue2 = ((Boolean)obj2).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)obj3;
        // A new instance per call keeps overlapping invocations from sharing the first and second
        // fields.
        BooleanOrLambda booleanOrLambda = new BooleanOrLambda(3, continuation);
        booleanOrLambda.first = booleanValue;
        booleanOrLambda.second = booleanValue2;
        return booleanOrLambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        boolean first = this.first;
        boolean second = this.second;
        return first || second;
    }

}
