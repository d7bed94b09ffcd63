/*
 * Returns the current float value of the captured FloatState, boxed as an Object, each time it is
 * invoked; the kind value does not change the result.
 */
package app.home;

import androidx.compose.runtime.FloatState;

import kotlin.jvm.functions.Function0;

public final class FloatValueLambda implements Function0 {
    public final int kind;
    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                return ((Number)state.getValue()).floatValue();
            default:
                return ((Number)state.getValue()).floatValue();
        }

    }
    public final FloatState state;

    public FloatValueLambda(FloatState s, int k) {
        kind = k;
        state = s;
    }
}
