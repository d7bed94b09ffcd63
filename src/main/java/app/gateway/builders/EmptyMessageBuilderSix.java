/*
 * Builder with nothing beyond a constructor that passes the message instance to
 * GeneratedMessageLite.Builder.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilderSix extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilderSix(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
