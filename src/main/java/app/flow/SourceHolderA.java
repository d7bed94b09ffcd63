/*
 * FlowEvent that wraps one EventSource and returns it unchanged from getSource.
 */
package app.flow;

public final class SourceHolderA implements FlowEvent {
    public final EventSource source;

    public SourceHolderA(EventSource source) {
        this.source = source;
    }

    public final EventSource getSource() {
        return source;
    }
}
