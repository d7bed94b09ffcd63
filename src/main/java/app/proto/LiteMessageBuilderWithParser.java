/*
 * Raw-typed protobuf lite builder, exposed through the LiteMessageBuilderSpec marker interface.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageBuilderWithParser
    extends GeneratedMessageLite.Builder
    implements LiteMessageBuilderSpec {
  public LiteMessageBuilderWithParser(GeneratedMessageLite message) {
    // Hands the message unchanged to the superclass builder.
    super(message);
  }
}
