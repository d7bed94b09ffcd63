/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; LiteMessageBuilderWithParser
 * implements it.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageBuilderSpec extends MessageLiteOrBuilder {
}
