/*
 * Maps Lifecycle.Event ordinals to switch labels: ON_STOP to 1, ON_START to 2, and every other
 * event to 0. Each entry is guarded, so a constant missing at runtime leaves its slot at 0.
 */
package app.picker.ui;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$q_2;

    static {
        int[] mapping = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            mapping[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$q_2 = mapping;
    }
}
