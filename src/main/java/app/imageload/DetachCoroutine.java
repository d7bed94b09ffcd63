/*
 * Coroutine body that tears down the delegate recorded in a view state. It passes null to that
 * delegate's job c method, removes the delegate's target and then the delegate from its lifecycle,
 * and clears currentDelegate. Unlike start and detach, it leaves no delegate recorded, so a later
 * start finds nothing to tear down.
 */
package app.imageload;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class DetachCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final AiArtPreset state;

    public DetachCoroutine(AiArtPreset aiArtPreset, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = aiArtPreset;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DetachCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance with the same state runs at once and returns unit.
        final DetachCoroutine create = (DetachCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        final AiArtPreset current = this.state;
        ViewTargetRequestDelegate delegate = current.currentDelegate;
        if (delegate != null) {
            delegate.job.c(null);
            Lifecycle lifecycle = delegate.lifecycle;
            n9.a_2 delegateTarget = delegate.target;
            if (delegateTarget != null) {
                lifecycle.removeObserver(delegateTarget);
            }
            lifecycle.removeObserver(delegate);
        }
        current.currentDelegate = null;
        return Unit.INSTANCE;
    }
}
