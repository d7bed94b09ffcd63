package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The state-flow factory the Java view models call: kotlinx's {@code MutableStateFlow(value)}. */
public final class MutableStateFlows {
    private MutableStateFlows() {
    }

    /** A new state flow holding {@code value}. */
    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
