/*
 * Resume point for StepFlowCollector.emit. invokeSuspend keeps the resumed value in value and sets
 * label's sign bit over the saved step. It then calls emit again with a null item and this
 * continuation.
 */
package app.picker.ui;

import app.di2.StepFlowCollector;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StepFlowCollector collector;
    public Object value;
    public int label;

    public CollectContinuation(StepFlowCollector stepFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = stepFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
