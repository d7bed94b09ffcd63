/*
 * Marker interface that adds nothing to MessageLiteOrBuilder; CampaignBuilder implements it.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignOrBuilder extends MessageLiteOrBuilder {
}
