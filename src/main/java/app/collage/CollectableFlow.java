package app.collage;

import app.di2.StepFlowCollector;
import coroutines.Continuation2;
import flow.FlowCollector;
import flow.FlowSink;
import flow.FlowSource;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Adapts a FlowSource into a FlowCollector. It wraps the downstream sink in a StepFlowCollector
 * whose variant depends on kind, then collects the source into that wrapper.
 */
public final class CollectableFlow implements FlowCollector
{
    /**
     * Maps to the StepFlowCollector variant: 0 gives 1, 1 gives 12, and any other value gives 19.
     */
    public final int kind;
    public final FlowSource source;

    public CollectableFlow(FlowSource flowSource, int kind)
    {
        this.kind = kind;
        this.source = flowSource;
    }

    @Override
    public final Object collect(FlowSink flowSink, Continuation2 continuation)
    {
        FlowSource stateFlow = this.source;
        switch (this.kind)
        {
            case 0:
                StepFlowCollector stepFlowCollector = new StepFlowCollector(flowSink, 1);
                stateFlow.collect(stepFlowCollector, continuation);
                // In every branch the return value of source.collect is dropped, and the suspended
                // marker is returned in its place.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                StepFlowCollector stepFlowCollector2 = new StepFlowCollector(flowSink, 12);
                stateFlow.collect(stepFlowCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                StepFlowCollector stepFlowCollector3 = new StepFlowCollector(flowSink, 19);
                stateFlow.collect(stepFlowCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
