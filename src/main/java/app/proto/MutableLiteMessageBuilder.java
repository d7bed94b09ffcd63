/*
 * Raw-typed protobuf lite builder, exposed through the LiteMessageBuilderView marker interface.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MutableLiteMessageBuilder
    extends GeneratedMessageLite.Builder
    implements LiteMessageBuilderView {
  public MutableLiteMessageBuilder(GeneratedMessageLite message) {
    // Hands the message unchanged to the superclass builder.
    super(message);
  }
}
