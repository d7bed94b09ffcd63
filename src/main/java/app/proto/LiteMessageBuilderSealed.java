/*
 * Raw-typed protobuf lite builder, exposed through the LiteMessageViewD marker interface.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageBuilderSealed
    extends GeneratedMessageLite.Builder
    implements LiteMessageViewD {
  public LiteMessageBuilderSealed(GeneratedMessageLite message) {
    // Hands the message unchanged to the superclass builder.
    super(message);
  }
}
