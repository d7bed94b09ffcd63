/*
 * Pairs a lifecycle with the observers that registerWithLifecycle attached to it for one key, so
 * that unregister can detach them.
 */
package app.activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class LifecycleRecord {
    public final Lifecycle mLifecycle;
    public final ArrayList mObservers;

    public LifecycleRecord(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
        this.mObservers = new ArrayList();
    }
}
