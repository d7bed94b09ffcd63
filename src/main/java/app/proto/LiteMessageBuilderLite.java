/*
 * Raw-typed protobuf lite builder, exposed through the LiteMessageViewA marker interface.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageBuilderLite
    extends GeneratedMessageLite.Builder
    implements LiteMessageViewA {
  public LiteMessageBuilderLite(GeneratedMessageLite message) {
    // Hands the message unchanged to the superclass builder.
    super(message);
  }
}
