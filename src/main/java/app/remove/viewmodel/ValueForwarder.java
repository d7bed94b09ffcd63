/*
 * A suspend block that passes each value it is invoked with to a plain Function1. create copies
 * the block into a new instance that holds the value. invokeSuspend calls the block and returns
 * Unit without suspending, so collectLatest cannot cancel a block while it is running.
 */
package app.remove.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; it may be null if the flow emits null, and the block receives it as it is.
     */
    public Object value;
    public final Function1 block;

    /** The form LaunchFlowWhenStarted hands to collectLatest (each value gets its own completion). */
    public ValueForwarder(Function1 block) {
        this(block, null);
    }

    public ValueForwarder(Function1 block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object obj, Continuation dnVar) {
        ValueForwarder forwarder = new ValueForwarder(block, dnVar);
        forwarder.value = obj;
        return forwarder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other blocks here, the value goes to create without a cast, so a value of any
        // type reaches the block.
        ValueForwarder forwarder = (ValueForwarder) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        forwarder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object item = value;
        block.invoke(item);
        return Unit.INSTANCE;
    }
}
