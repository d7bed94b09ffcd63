/*
 * Binds one request's job to an ImageView target and keeps at most one delegate recorded per view.
 * start and detach both tear down the view state's current delegate: they pass null to its job's c
 * method and remove its target and then the delegate itself from its lifecycle. They then record
 * this delegate. The state object comes from q9.f_2.c on the target view.
 */
package app.imageload;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import gq.n1_2;

import java.util.concurrent.CancellationException;

public final class ViewTargetRequestDelegate implements RequestDelegate {
    public final a9.q_2 imageLoader;
    public final ImageRequest request;
    public final n9.a_2 target;
    public final Lifecycle lifecycle;
    public final n1_2 job;

    public ViewTargetRequestDelegate(a9.q_2 imageLoader, ImageRequest request, n9.a_2 target, Lifecycle lifecycle, n1_2 job) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void detach() {
        n9.a_2 target = this.target;
        // An attached view needs nothing. A detached one still takes over the view state, and then
        // the request is stopped with CancellationException.
        if (target.b.isAttachedToWindow()) {
            return;
        }
        AiArtPreset state = q9.f_2.c(target.b);
        ViewTargetRequestDelegate delegate = state.currentDelegate;
        if (delegate != null) {
            delegate.job.c(null);
            Lifecycle lifecycle = delegate.lifecycle;
            n9.a_2 delegateTarget = delegate.target;
            if (delegateTarget != null) {
                lifecycle.removeObserver(delegateTarget);
            }
            lifecycle.removeObserver(delegate);
        }
        state.currentDelegate = this;
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final void e(LifecycleOwner owner) {
        // Calls dispose on the same per-view state object that start and detach update.
        q9.f_2.c(this.target.b).dispose();
    }

    @Override
    public final void start() {
        // Registering on GlobalLifecycle runs this delegate's a, h and b callbacks before the call
        // returns.
        lifecycle.addObserver(this);
        n9.a_2 target = this.target;
        if (target != null) {
            lifecycle.removeObserver(target);
            lifecycle.addObserver(target);
        }
        AiArtPreset state = q9.f_2.c(target.b);
        ViewTargetRequestDelegate delegate = state.currentDelegate;
        if (delegate != null) {
            delegate.job.c(null);
            Lifecycle lifecycle = delegate.lifecycle;
            n9.a_2 delegateTarget = delegate.target;
            if (delegateTarget != null) {
                lifecycle.removeObserver(delegateTarget);
            }
            lifecycle.removeObserver(delegate);
        }
        state.currentDelegate = this;
    }
}
