/*
 * Builder for an Error message whose one setter writes a fixed text saying that a gateway response
 * could not be parsed.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ErrorOuterClass$Error;

public final class ErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ErrorBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Copies on write, then overwrites any earlier error text.
     */
    public final void setParseErrorText() {
        copyOnWrite();
        ((ErrorOuterClass$Error) this.instance).setErrorText("ERROR: Could not parse response from gateway service");
    }
}
