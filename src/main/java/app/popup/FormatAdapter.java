/*
 * Adapts values by an integer kind, and each shared constant fixes one behaviour across
 * getTypeClass, resolveResult and write. Kind 0 writes null, kinds 1 and 2 refuse to write, and
 * kind 3 passes the value through. Every other kind parses text into the writer's integer fields
 * with the PeriodFormats formatter. Every writing branch casts the sink to TokenWriter, and the
 * parse branch also casts it to ParseState, so the sink must be of those types.
 */
package app.popup;

import datatypes.FloatTypeAdapter;
import datatypes.IntTypeAdapter;
import datatypes.LongTypeAdapter;
import datatypes.ParseContext;
import datatypes.TokenWriter;
import datatypes.ValueReader;
import datatypes.ValueSink;

import datavalues.ParseState;

import parsing.ParseResult;

import period.ParserFactory;
import period.PeriodFormats;
import period.StringParser;

import text.Strings;

public final class FormatAdapter extends PopupSupport implements TypeAdapter {
    public static final FormatAdapter NULL_ADAPTER = new FormatAdapter(0);
    public static final FormatAdapter STREAM_ADAPTER = new FormatAdapter(1);
    public static final FormatAdapter LONG_ADAPTER = new FormatAdapter(2);
    public static final FormatAdapter VALUE_ADAPTER = new FormatAdapter(3);
    public static final FormatAdapter STRING_ADAPTER = new FormatAdapter(4);
    public final int kind;

    public FormatAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Class getTypeClass() {
        // Kind 0 reports no class at all, so callers must cope with a null result.
        switch(this.kind) {
            case 0: {
                return null;
            }
            case 1: {
                return IntTypeAdapter.class;
            }
            case 2: {
                return LongTypeAdapter.class;
            }
            case 3: {
                return FloatTypeAdapter.class;
            }
        }
        return String.class;
    }

    @Override
    public ValueReader resolveResult(TokenWriter writer) {
        // Only kind 3 takes the writer's own reader; all other kinds defer to PopupSupport.
        switch(this.kind) {
            case 3: {
                return writer.getReader();
            }
        }
        return super.resolveResult(writer);
    }

    @Override
    public final void write(ValueSink sink, TokenWriter value, ParseContext context) {
        switch(this.kind) {
            case 0: {
                ((TokenWriter) sink).writeValue(null);
                return;
            }
            // Kinds 1 and 2 never write, so any call fails with ClassCastException.
            case 1: {
                throw new ClassCastException();
            }
            case 2: {
                throw new ClassCastException();
            }
            case 3: {
                ((TokenWriter) sink).writeValue(value);
                return;
            }
            default: {
                String text = (String) (Object) value;
                ParseResult formatter = PeriodFormats.getFormatter();
                TokenWriter writer = (TokenWriter) sink;
                // Reset all stored values to zero before parsing.
                int[] cleared = new int[writer.size()];
                // arraycopy copies values.length entries from an array of writer.size() zeros. So
                // size() must be at least values.length, or the copy throws
                // IndexOutOfBoundsException.
                int[] values = writer.values;
                System.arraycopy(cleared, 0, values, 0, values.length);
                StringParser parser = (StringParser) formatter.parser;
                if (parser == null) {
                    throw new UnsupportedOperationException("Parsing not supported");
                }
                // parse returns the index where it stopped, and only a position at or past the end
                // of the text counts as success. For text of length 8, a return of 8 succeeds, 5
                // is a partial match and -3 is a failure.
                int position = parser.parse(sink, text, 0);
                if (position < text.length()) {
                    // A negative position re-runs parse through a ParseResult built on the sink
                    // state's reader, reusing formatter when the two readers already match. If
                    // that call returns normally, the IllegalArgumentException below is still
                    // thrown.
                    if (position < 0) {
                        ParseState state = (ParseState) sink;
                        ValueReader reader = (ValueReader) formatter.reader;
                        ValueReader stateReader = state.reader;
                        (stateReader != reader ? new ParseResult((ParserFactory) formatter.factory, parser, stateReader) : formatter).parse(text);
                    }
                    throw new IllegalArgumentException(Strings.concat('"', "Invalid format: \"", text));
                }
                return;
            }
        }
    }
}
