/*
 * Lifecycle observer contract in which start is required, while detach and onStop default to doing
 * nothing.
 */
package app.imageload;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface RequestDelegate extends DefaultLifecycleObserver {
    public default void detach() {
    }

    public default void onStop() {
    }

    public abstract void start();
}
