package app.codec;

/** Entry type of the codec's tables (NameCountEntry, NullEntry); it has no members. Written from its implementers. */
public interface AdjustListener {
}
