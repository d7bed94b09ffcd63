package app.premium;

import java.util.List;

public final class PlanUpdateSuspendLambda extends fn.i_2 implements mn.p_2 {
    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new PlanUpdateSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlanUpdateSuspendLambda suspendLambda = (PlanUpdateSuspendLambda) create((List) obj, (dn.e_2) obj2);
        zm.c0_2 unit = zm.c0_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(obj);
        return zm.c0_2.a;
    }

    public PlanUpdateSuspendLambda(int i, dn.e_2 continuation) {
        super(i, continuation);
    }
}
