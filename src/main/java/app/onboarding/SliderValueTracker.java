/*
 * Gesture callback that acts only while the enabled state holds true. It then stores the pointer
 * position as an Offset, reports a value scaled from that position's x coordinate to onChange, and
 * consumes the gesture. When the state is false, nothing is stored or consumed. onChange may be
 * null, and in that case the position is still stored and the gesture consumed.
 */
package app.onboarding;

public final class SliderValueTracker implements functions.Function1 {
    public final functions.Function1 onChange;
    public final runtime.StateHolder enabledState;
    public final runtime.StateHolder valueState;
    public final float threshold;

    public SliderValueTracker(functions.Function1 onChange, runtime.StateHolder enabledState, runtime.StateHolder valueState, float threshold) {
        this.onChange = onChange;
        this.enabledState = enabledState;
        this.valueState = valueState;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        input.GestureScope scope = (input.GestureScope) scopeArg;
        runtime.StateHolder enabledState = this.enabledState;
        // Store the pointer position and report it only while tracking is enabled
        if (((Boolean) enabledState.getValue()).booleanValue()) {
            long position = scope.position;
            runtime.StateHolder valueState = this.valueState;
            valueState.setValue(new geometry.Offset(position));
            functions.Function1 onChange = this.onChange;
            if (onChange != null) {
                // The x coordinate is read back from the state just written, so the reported value
                // matches what valueState now holds.
                long value = ((geometry.Offset) valueState.getValue()).packedValue;
                float percent = geometry.Offset.getX(value);
                float f = this.threshold;
                // scaleToRange receives the threshold, the x coordinate and 100 in that order.
                onChange.invoke(display.DisplayUtils.scaleToRange(f, percent, 100.0f));
            }
            // The gesture is consumed whether or not onChange was present.
            scope.consume();
        }
        return core.Unit.INSTANCE;
    }
}
