/*
 * Lookup table from Lifecycle.Event ordinals to case numbers: ON_RESUME maps to 1, ON_PAUSE to 2,
 * every other event stays 0.
 */
package app.remove.callbacks;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    // Maps lifecycle events to switch case indices
    static {
        // Sized by the event count so every ordinal is a valid index; each assignment has its own
        // catch, so a missing constant leaves only its slot at 0.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
