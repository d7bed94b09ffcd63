/*
 * Continuation for a suspending emit call on a StepFlowCollector: it keeps the resumed value and a
 * state label, then calls emit again with itself.
 */
package app.norvitra.ui;

import app.di2.StepFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final StepFlowCollector collector;

    public int stateLabel;

    /**
     * Holds the value or failure delivered when the suspended emit is resumed.
     */
    public Object result;

    public EmitContinuation(StepFlowCollector stepFlowCollector, Continuation continuation) {
        super(continuation);
        collector = stepFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the high bit so emit resumes from its saved state.
        stateLabel |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
