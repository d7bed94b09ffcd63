package app.async;

public final class BooleanOrLambda extends fn.i_2 implements mn.q_2 {

    public boolean first;
    public boolean second;

    public BooleanOrLambda(int arity, dn.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean)obj).booleanValue();
        boolean booleanValue2 = ((Boolean)obj2).booleanValue();
        dn.e_2 continuation = (dn.e_2)obj3;
        BooleanOrLambda booleanOrLambda = new BooleanOrLambda(3, continuation);
        booleanOrLambda.first = booleanValue;
        booleanOrLambda.second = booleanValue2;
        return booleanOrLambda.invokeSuspend(zm.c0_2.a);
    }



    @Override
    public final Object invokeSuspend(Object outcome) {
        en.a_2 suspended = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(outcome);
        boolean first = this.first;
        boolean second = this.second;
        return first || second;
    }

}
