/*
 * Ties a job to a Lifecycle: start registers this observer, onStop unregisters it, and the e
 * callback passes null to the job's c method.
 */
package app.imageload;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import gq.n1_2;

public final class LifecycleDisposable implements RequestDelegate {
    public final Lifecycle lifecycle;
    public final n1_2 job;

    public LifecycleDisposable(Lifecycle lifecycle, n1_2 job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void e(LifecycleOwner owner) {
        this.job.c(null);
    }

    @Override
    public final void onStop() {
        this.lifecycle.removeObserver(this);
    }

    @Override
    public final void start() {
        this.lifecycle.addObserver(this);
    }
}
