/*
 * FlowEvent that carries one PairedSource and returns it unchanged from getSource.
 */
package app.flow;

public final class SourceHolderI implements FlowEvent {
    public final PairedSource source;

    public SourceHolderI(PairedSource source) {
        this.source = source;
    }

    public final PairedSource getSource() {
        return source;
    }
}
