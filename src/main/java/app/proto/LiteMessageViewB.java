/*
 * Marker interface that extends MessageLiteOrBuilder without adding any methods of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageViewB extends MessageLiteOrBuilder {
}
