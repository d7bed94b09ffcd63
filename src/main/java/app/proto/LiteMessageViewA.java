/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; LiteMessageBuilderLite implements
 * it.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageViewA extends MessageLiteOrBuilder {
}
