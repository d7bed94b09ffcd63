/*
 * Resumes a suspended StepFlowCollector.emit call: invokeSuspend stores the delivered result, sets
 * the top bit of state with the lower bits kept, and calls emit again with null and this
 * continuation.
 */
package app.image;

import app.di2.StepFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StepFlowCollector flow;
    public int state;
    public Object result;

    public EmitContinuation(StepFlowCollector flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
