package app.collage;

import app.di2.StepFlowCollector;
import coroutines.Continuation2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for StepFlowCollector.emit. When resumed, it stores the result, flags label
 * and calls emit again with itself as the continuation.
 */
public final class FlowEmitContinuation extends ContinuationImpl
{
    /**
     * Holds the value the frame was last resumed with.
     */
    public Object result;
    /**
     * Tracks the resume point; the sign bit is set on every resumption.
     */
    public int label;
    public final StepFlowCollector collector;

    public FlowEmitContinuation(StepFlowCollector collector, Continuation2 continuation)
    {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // The sign bit marks that emit is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
