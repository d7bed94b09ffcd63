/*
 * Protobuf-lite builder with no setters of its own; it starts from whatever default instance the
 * caller supplies.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SimpleMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SimpleMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
