/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; LiteMessageBuilderFinal
 * implements it.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageViewC extends MessageLiteOrBuilder {
}
