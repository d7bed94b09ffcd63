/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; LiteMessageBuilderCore implements
 * it.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageViewE extends MessageLiteOrBuilder {
}
