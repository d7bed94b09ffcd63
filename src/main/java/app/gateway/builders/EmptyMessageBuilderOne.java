/*
 * Builder with no methods of its own; it only hands the given message instance to
 * GeneratedMessageLite.Builder.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilderOne extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilderOne(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
