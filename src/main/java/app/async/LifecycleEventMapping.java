/*
 * Switch table from Lifecycle.Event ordinals to case numbers: ON_START is 1, ON_STOP is 2, and
 * every other event keeps the default 0.
 */
package app.async;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Catching NoSuchFieldError lets a missing constant leave its slot at 0 instead of failing
        // class initialization.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // ignore
        }
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // ignore
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
