/*
 * Two-argument suspend lambda, taking a List and a continuation, whose body only rethrows a failed
 * result. invoke creates a new instance and runs invokeSuspend with Unit in the same call, then
 * returns Unit.
 */
package app.premium;

import java.util.List;

public final class PlanUpdateSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The first argument passed to create is dropped, so no list reaches invokeSuspend.
        return new PlanUpdateSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlanUpdateSuspendLambda suspendLambda = (PlanUpdateSuspendLambda) create((List) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result in obj is rethrown here. Any other input finishes at once with Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }

    public PlanUpdateSuspendLambda(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
