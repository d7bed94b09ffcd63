/*
 * Supplies a float read from a Compose State and, as a side effect, fires onInvoke when that value
 * is exactly 1.0 and shouldInvoke is set.
 */
package app.home;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeLambda implements Function0 {

    public final boolean shouldInvoke;
    public final State state;
    public final Function0<Unit> onInvoke;

    public ConditionalInvokeLambda(boolean shouldInvoke2, Function0<Unit> onInvoke2, State state2) {
        shouldInvoke = shouldInvoke2;
        onInvoke = onInvoke2;
        state = state2;
    }

    @Override
    public final Object invoke() {
        // The check is exact, so a value of 0.999 is returned without calling onInvoke; the state
        // is read a second time for the return value.
        if (((Number)state.getValue()).floatValue() == 1.0f && shouldInvoke) {
            onInvoke.invoke();
        }
        return ((Number)state.getValue()).floatValue();
    }
}
