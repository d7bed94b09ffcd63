/*
 * Bundles the state of one animated motion: a value animatable, an offset animatable, a mutable
 * offset and a spring spec built from SpringSpecLambda.
 */
package app.transition;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import snapshots.ComposeUpdater;

public final class MotionState {
    public final OffsetAnimatable velocityState;
    public final ParcelableSnapshotMutableFloatState offset;
    public final SpringSpecWrapper animationSpec;
    public final FloatAnimatable valueState;

    public MotionState(FloatAnimatable valueState, OffsetAnimatable velocityState, float initialOffset, int mask) {
        super();
        SpringSpecLambda lambda = SpringSpecLambda.INSTANCE;
        SpringSpecWrapper spec = new SpringSpecWrapper(true, lambda);
        // When bit 4 of mask is set, the offset starts at 0 and initialOffset is ignored. So mask
        // 4 with initialOffset 12 gives 0, while mask 0 gives 12.
        float offsetValue = (mask & 4) != 0 ? 0f : initialOffset;
        this.valueState = valueState;
        this.velocityState = velocityState;
        this.offset = ComposeUpdater.mutableFloatStateOf(offsetValue);
        this.animationSpec = spec;
    }
}
