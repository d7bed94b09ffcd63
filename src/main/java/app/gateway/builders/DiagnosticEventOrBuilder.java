/*
 * Marker interface that adds nothing to MessageLiteOrBuilder; DiagnosticEventBuilder implements
 * it.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DiagnosticEventOrBuilder extends MessageLiteOrBuilder {
}
