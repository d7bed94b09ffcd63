package app.flow;

/** The action that ActionHolderL/ActionHolderN carry; the holders only keep it. Written from its holders. */
public interface FlowAction {
}
