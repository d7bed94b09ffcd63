/*
 * Reads a Compose State holding a number: kind 0 returns its float value, and any other kind
 * returns whether that value is above zero, so 0.0 and -0.5 both give false.
 */
package app.home;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class FloatStateLambda implements Function0 {

    public final State state;
    public final int kind;
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((Number)state.getValue()).floatValue();
            default:
                return ((double)((Number)state.getValue()).floatValue() > 0.0);
        }

    }
    public FloatStateLambda(State s, int k) {
        kind = k;
        state = s;
    }
}
