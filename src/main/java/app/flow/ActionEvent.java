package app.flow;

/** An event that carries a FlowAction (ActionHolderL, ActionHolderN). Written from its implementers. */
public interface ActionEvent {
}
