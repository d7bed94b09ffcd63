package app.flow;

/** The source that SourceHolderI carries; the holder only keeps it. Written from its holder. */
public interface PairedSource {
}
