package app.async;

public final class TimestampLambda extends fn.i_2 implements mn.p_2 {
    public final long timestamp;
    public Object result;

    public TimestampLambda(long timestamp, dn.e_2 continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        TimestampLambda timestampLambda = new TimestampLambda(this.timestamp, continuation);
        timestampLambda.result = obj;
        return timestampLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimestampLambda) create(obj, (dn.e_2) obj2)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(obj);
        ((r4.b_2) this.result).b(AppUtils.subscribeExpireDateKey, new Long(this.timestamp));
        return zm.c0_2.a;
    }
}
