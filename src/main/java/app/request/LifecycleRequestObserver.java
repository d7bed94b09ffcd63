/*
 * Keeps a request in the shared tracked collection while its lifecycle is started: ON_START adds
 * it, ON_STOP removes it, and trackAlways adds it on every event.
 */
package app.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleRequestObserver implements LifecycleEventObserver {

    public final g1.t_2 tracked;

    public final j7.n_2 request;

    public final boolean trackAlways;

    public LifecycleRequestObserver(g1.t_2 list, j7.n_2 request, boolean trackAlways) {
        this.trackAlways = trackAlways;
        this.tracked = list;
        this.request = request;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The contains checks keep a request from being added twice.
        if (this.trackAlways && !this.tracked.contains(this.request)) {
            this.tracked.add(this.request);
        }
        if (event == Lifecycle.Event.ON_START && !this.tracked.contains(this.request)) {
            this.tracked.add(this.request);
        }
        // Even with trackAlways set, ON_STOP still removes the request: it is first re-added above
        // and then removed here, so it ends untracked.
        if (event == Lifecycle.Event.ON_STOP) {
            this.tracked.remove(this.request);
        }
    }
}
