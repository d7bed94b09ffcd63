/*
 * Records which campaigns were loaded and which were shown in a CampaignState message, kept as two
 * separate repeated lists. The add methods copy on write and append one campaign. The getters read
 * the current instance without copying and hand back read-only views.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.CampaignStateOuterClass$CampaignState;

import java.util.Collections;
import java.util.List;

public final class CampaignStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CampaignStateBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Only appends: the same campaign can be added more than once, since no duplicate check is
     * made here.
     */
    public final void addLoadedCampaign(CampaignStateOuterClass$Campaign value) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addLoadedCampaigns(value);
    }

    public final void addShownCampaign(CampaignStateOuterClass$Campaign value) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addShownCampaigns(value);
    }

    public final List<CampaignStateOuterClass$Campaign> getLoadedCampaigns() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getLoadedCampaignsList());
    }

    public final List<CampaignStateOuterClass$Campaign> getShownCampaigns() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getShownCampaignsList());
    }
}
