/*
 * Builder with no added setters or getters; it only wraps the given message through
 * GeneratedMessageLite.Builder.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilderTwo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilderTwo(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
