/*
 * Immutable ActionEvent that carries one FlowAction, returned unchanged by getAction.
 */
package app.flow;

public final class ActionHolderN implements ActionEvent {
    public final FlowAction action;

    public ActionHolderN(FlowAction action) {
        this.action = action;
    }

    public final FlowAction getAction() {
        return action;
    }
}
