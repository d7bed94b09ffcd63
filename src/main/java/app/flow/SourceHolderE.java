/*
 * FlowEvent that wraps an EmptyState marker and returns it unchanged from getSource.
 */
package app.flow;

public final class SourceHolderE implements FlowEvent {
    public final EmptyState source;

    public SourceHolderE(EmptyState source) {
        this.source = source;
    }

    public final EmptyState getSource() {
        return source;
    }
}
