package app.flow;

/** The source that SourceHolderA/SourceHolderC carry; the holders only keep it. Written from its holders. */
public interface EventSource {
}
