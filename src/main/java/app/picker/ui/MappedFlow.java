/*
 * Adapts a source flow by collecting it with a StepFlowCollector built around the downstream
 * collector. kind picks the collector's second argument: 0 uses 8, 1 uses 14 and any other value
 * uses 17. The flow is created once with its kind, and each collect call builds a fresh
 * StepFlowCollector.
 */
package app.picker.ui;

import app.di2.StepFlowCollector;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow source;

    public MappedFlow(kotlinx.coroutines.flow.Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Collecting a state flow never completes normally, so this always reports suspension.
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowSink, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                StepFlowCollector collector = new StepFlowCollector(flowSink, 8);
                ((kotlinx.coroutines.flow.MutableStateFlow) this.source).collect(collector, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                StepFlowCollector collector2 = new StepFlowCollector(flowSink, 14);
                ((kotlinx.coroutines.flow.MutableStateFlow) this.source).collect(collector2, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                StepFlowCollector collector3 = new StepFlowCollector(flowSink, 17);
                ((kotlinx.coroutines.flow.MutableStateFlow) this.source).collect(collector3, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
