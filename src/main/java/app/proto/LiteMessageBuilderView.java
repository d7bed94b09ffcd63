/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; MutableLiteMessageBuilder
 * implements it.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageBuilderView extends MessageLiteOrBuilder {
}
