/*
 * Builder with no members beyond its constructor, which forwards the message instance to
 * GeneratedMessageLite.Builder.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilderFour extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilderFour(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
