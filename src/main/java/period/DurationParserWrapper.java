/*
 * Wraps another DurationParser and forwards both methods to it unchanged. wrap avoids stacking
 * wrappers, and equality compares the wrapped parsers.
 */
package period;

public final class DurationParserWrapper implements DurationParser {
   public final DurationParser parser;

   /**
    * Returns the parser field of a ParserAdapter, an existing wrapper unchanged, null for null,
    * and a new wrapper for anything else, checked in that order.
    */
   public static DurationParserWrapper wrap(DurationParser parser) {
      if (parser instanceof ParserAdapter) {
         ParserAdapter adapter = (ParserAdapter) parser;
         return adapter.parser;
      }
      if (parser instanceof DurationParserWrapper) {
         return (DurationParserWrapper) parser;
      }
      if (parser == null) {
         return null;
      }
      return new DurationParserWrapper(parser);
   }

   public DurationParserWrapper(DurationParser parser) {
      this.parser = parser;
   }

   @Override
   public final int estimateParsedLength() {
      return parser.estimateParsedLength();
   }

   @Override
   public final int parseInto(ParseContext parserContext,
                              String text,
                              int position) {
      return parser.parseInto(parserContext, text, position);
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      // Two wrappers are equal when their inner parsers are equal, even if the wrappers are
      // different objects.
      if (object instanceof DurationParserWrapper) {
         DurationParserWrapper wrapper = (DurationParserWrapper) object;
         return parser.equals(wrapper.parser);
      }
      return false;
   }
}
