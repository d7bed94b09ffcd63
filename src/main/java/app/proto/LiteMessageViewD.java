/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; LiteMessageBuilderSealed
 * implements it.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageViewD extends MessageLiteOrBuilder {
}
