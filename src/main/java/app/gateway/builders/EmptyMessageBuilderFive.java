package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder with no setters or getters; it only forwards the given message instance to
 * GeneratedMessageLite.Builder.
 */
public final class EmptyMessageBuilderFive extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilderFive(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
