package flow;

/** The upstream flow that app.collage.CollectableFlow collects through a StepFlowCollector. */
public interface FlowSource extends kotlinx.coroutines.flow.Flow<Object> {
}
