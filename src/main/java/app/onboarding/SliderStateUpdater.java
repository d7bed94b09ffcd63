/*
 * Callback that converts its first argument to a float and passes it to the stored float state's m
 * method. The second argument is unused, and both kinds take the same path.
 */
package app.onboarding;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

public final class SliderStateUpdater implements functions.Function2 {
    public final int kind;
    public final ParcelableSnapshotMutableFloatState animatedValue;

    public SliderStateUpdater(ParcelableSnapshotMutableFloatState animatedValue, int kind) {
        this.kind = kind;
        this.animatedValue = animatedValue;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0: {
                // The cast requires a Number, so any other argument type fails with
                // ClassCastException before the state is touched.
                float newValue = ((Number) firstArg).floatValue();
                this.animatedValue.m(newValue);
                return core.Unit.INSTANCE;
            }
            default: {
                float newValue = ((Number) firstArg).floatValue();
                this.animatedValue.m(newValue);
                return core.Unit.INSTANCE;
            }
        }
    }
}
