package options;

/** Type of a parse result (ParseResult); it has no members. Written from its implementer. */
public interface BrushMode {
}
