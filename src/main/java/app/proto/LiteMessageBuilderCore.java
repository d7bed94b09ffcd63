/*
 * Raw-typed protobuf lite builder, exposed through the LiteMessageViewE marker interface.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageBuilderCore
    extends GeneratedMessageLite.Builder
    implements LiteMessageViewE {
  public LiteMessageBuilderCore(GeneratedMessageLite message) {
    // Hands the message unchanged to the superclass builder.
    super(message);
  }
}
