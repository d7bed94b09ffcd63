/*
 * Declares a parser that estimates its input length and parses text from a position into a
 * context.
 */
package period;

public interface DurationParser {

   public abstract int estimateParsedLength();

   public abstract int parseInto(ParseContext parserContext,
                                 String text,
                                 int position);
}
