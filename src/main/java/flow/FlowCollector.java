package flow;

import coroutines.Continuation2;

/** A flow that app.collage.CollectableFlow implements: collect sends its values into the sink. */
public interface FlowCollector {
    Object collect(FlowSink sink, Continuation2 continuation);
}
