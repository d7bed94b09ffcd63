package app.flow;

/** An event that EventFlowHolder emits or offers (EmptyState, SourceHolderA/C/E/I). Written from its implementers. */
public interface FlowEvent {
}
