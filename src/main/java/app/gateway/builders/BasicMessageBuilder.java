/*
 * Protobuf-lite builder that declares no setters; it starts from the default instance passed to
 * its constructor.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BasicMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BasicMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
