package flow;

/** The downstream collector that app.collage.CollectableFlow forwards its values to. */
public interface FlowSink extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
