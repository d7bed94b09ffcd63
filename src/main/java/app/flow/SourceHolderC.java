/*
 * FlowEvent that wraps one EventSource, the same shape as SourceHolderA but a distinct type.
 */
package app.flow;

public final class SourceHolderC implements FlowEvent {
    public final EventSource source;

    public SourceHolderC(EventSource source) {
        this.source = source;
    }

    public final EventSource getSource() {
        return source;
    }
}
