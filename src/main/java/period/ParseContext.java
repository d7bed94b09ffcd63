package period;

/** The state a DurationParser parses into; the parsers only hand it on. Written from its callers. */
public class ParseContext {
}
