/*
 * Builder with nothing of its own; it passes the given message instance to
 * GeneratedMessageLite.Builder.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilderThree extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilderThree(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
