/*
 * Raw-typed protobuf lite builder with no members of its own, exposed as MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public LiteMessageBuilder(GeneratedMessageLite message) {
    // The given message goes unchanged to the GeneratedMessageLite.Builder constructor.
    super(message);
  }
}
