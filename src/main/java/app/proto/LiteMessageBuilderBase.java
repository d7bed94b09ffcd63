/*
 * Raw-typed protobuf lite builder with no members of its own, exposed as MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilderBase
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public LiteMessageBuilderBase(GeneratedMessageLite message) {
    // The message goes unchanged to the superclass constructor.
    super(message);
  }
}
