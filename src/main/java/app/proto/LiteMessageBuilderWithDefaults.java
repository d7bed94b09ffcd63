/*
 * Raw-typed protobuf lite builder that declares nothing beyond its constructor and is exposed as
 * MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilderWithDefaults
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public LiteMessageBuilderWithDefaults(GeneratedMessageLite message) {
    // Passes the message unchanged to the GeneratedMessageLite.Builder constructor.
    super(message);
  }
}
