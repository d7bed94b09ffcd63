/*
 * Raw-typed protobuf lite builder, exposed through the LiteMessageViewC marker interface.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageBuilderFinal
    extends GeneratedMessageLite.Builder
    implements LiteMessageViewC {
  public LiteMessageBuilderFinal(GeneratedMessageLite message) {
    // Hands the message unchanged to the superclass builder.
    super(message);
  }
}
