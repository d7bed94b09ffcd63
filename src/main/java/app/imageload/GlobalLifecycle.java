/*
 * A Lifecycle that is always RESUMED and keeps no observers. addObserver runs a
 * DefaultLifecycleObserver's onCreate, onStart and onResume callbacks at once with the shared GlobalLifecycleOwner,
 * and removeObserver does nothing. ImageRequestBuilder.build falls back to this single instance
 * when no lifecycle owner is found.
 */
package app.imageload;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle instance = new GlobalLifecycle();
    public static final GlobalLifecycleOwner observer = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver observer2) {
        if (observer2 instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer2;
            defaultObserver.onCreate(observer);
            defaultObserver.onStart(observer);
            defaultObserver.onResume(observer);
            return;
        }
        // Any other observer type is rejected with IllegalArgumentException rather than ignored.
        throw new IllegalArgumentException(observer2 + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleObserver observer2) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
