package period;

/** A parser that holds the DurationParserWrapper it adapts; DurationParserWrapper.wrap unwraps it. Written from its caller. */
public class ParserAdapter implements DurationParser {
    public DurationParserWrapper parser;

    @Override
    public int estimateParsedLength() {
        return parser.estimateParsedLength();
    }

    @Override
    public int parseInto(ParseContext parserContext, String text, int position) {
        return parser.parseInto(parserContext, text, position);
    }
}
