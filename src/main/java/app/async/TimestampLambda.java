/*
 * Suspend lambda that writes a timestamp, fixed at construction, into the object it is invoked
 * with. invoke copies the lambda via create with that object as result and runs the body
 * immediately; the body never suspends and returns Unit.
 */
package app.async;

public final class TimestampLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final long timestamp;
    public Object result;

    public TimestampLambda(long timestamp, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each copy carries the same timestamp but its own result.
        TimestampLambda timestampLambda = new TimestampLambda(this.timestamp, continuation);
        timestampLambda.result = obj;
        return timestampLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimestampLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed outcome is rethrown before the write; the write then calls b on result, cast to
        // r4.b_2, with AppUtils.subscribeExpireDateKey and the timestamp boxed as a Long.
        kotlin.ResultKt.throwOnFailure(obj);
        ((r4.b_2) this.result).b(AppUtils.subscribeExpireDateKey, new Long(this.timestamp));
        return kotlin.Unit.INSTANCE;
    }
}
