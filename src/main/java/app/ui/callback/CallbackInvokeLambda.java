package app.ui.callback;

public final class CallbackInvokeLambda extends fn.i_2 implements mn.p_2 {
    public Object argument;
    public final mn.l_2 callback;

    public CallbackInvokeLambda(mn.l_2 callback, dn.e_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final dn.e_2 create(Object value, dn.e_2 continuation) {
        CallbackInvokeLambda lambda = new CallbackInvokeLambda(this.callback, continuation);
        lambda.argument = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CallbackInvokeLambda)this.create(value, (dn.e_2)continuation)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        en.a_2 suspended = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(outcome);
        Object argument = this.argument;
        callback.invoke(argument);
        return zm.c0_2.a;
    }
}
