/*
 * Adds to TypeProvider a reader lookup for a TokenWriter and a write of a value into a sink.
 */
package app.popup;

import datatypes.ParseContext;
import datatypes.TokenWriter;
import datatypes.ValueReader;
import datatypes.ValueSink;

public interface TypeAdapter extends TypeProvider {
    ValueReader resolveResult(TokenWriter writer);

    void write(ValueSink sink, TokenWriter value, ParseContext context);
}
