/*
 * Coroutine body that tears down the delegate recorded in a view state. It passes null to that
 * delegate's job c method, removes the delegate's target and then the delegate from its lifecycle,
 * and clears currentDelegate. Unlike start and detach, it leaves no delegate recorded, so a later
 * start finds nothing to tear down.
 */
package app.imageload;

import androidx.lifecycle.Lifecycle;

import gq.f0_2;

import zm.c0_2;

public final class DetachCoroutine extends fn.i_2 implements mn.p_2 {
    public final AiArtPreset state;

    public DetachCoroutine(AiArtPreset aiArtPreset, dn.e_2 continuation) {
        super(2, continuation);
        this.state = aiArtPreset;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new DetachCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance with the same state runs at once and returns unit.
        final DetachCoroutine create = (DetachCoroutine) create((f0_2) obj, (dn.e_2) obj2);
        c0_2 unit = c0_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(obj);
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
        return c0_2.a;
    }
}
