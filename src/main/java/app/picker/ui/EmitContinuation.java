/*
 * Resume point for StepFlowCollector.emit, storing the resumed value in result. It sets label's
 * sign bit over the saved step, then re-enters emit with a null item and itself.
 */
package app.picker.ui;

import app.di2.StepFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StepFlowCollector owner;

    public EmitContinuation(StepFlowCollector stepFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = stepFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
