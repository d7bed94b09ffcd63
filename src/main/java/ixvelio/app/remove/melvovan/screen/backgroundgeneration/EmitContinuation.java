/*
 * A suspension frame for StepFlowCollector.emit. When resumed, it saves the incoming result, sets
 * the sign bit of label so emit can tell it is resuming rather than starting, and calls emit again
 * with itself as the continuation.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import app.di2.StepFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StepFlowCollector collector;
    public EmitContinuation(StepFlowCollector stepFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = stepFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label = label | Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
