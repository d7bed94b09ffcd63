/*
 * Owner whose lifecycle is always the single GlobalLifecycle instance, the owner GlobalLifecycle
 * passes to observer callbacks.
 */
package app.imageload;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.instance;
    }
}
