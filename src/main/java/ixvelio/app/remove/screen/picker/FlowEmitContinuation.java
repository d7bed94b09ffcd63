/*
 * Suspended state for StepFlowCollector.emit: resuming it stores the incoming value and calls emit
 * again with itself.
 */
package ixvelio.app.remove.screen.picker;

import app.di2.StepFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final StepFlowCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(StepFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit of label marks a resumption, so emit can tell it apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
