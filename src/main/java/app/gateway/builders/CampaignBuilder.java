/*
 * Fills in fields of a Campaign protobuf-lite message. Each setter first calls copyOnWrite so that
 * a message already returned by build() is not changed. It then casts the builder's instance to
 * Campaign and forwards the value to the matching message setter.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.p_2;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.TimestampsOuterClass$Timestamps;

public final class CampaignBuilder extends GeneratedMessageLite.Builder implements CampaignOrBuilder {
    /**
     * The instance passed in must be a Campaign, since every setter casts to that type and would
     * throw ClassCastException otherwise.
     */
    public CampaignBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setData2(p_2 data2) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setData(data2);
    }

    public final void setDataVersion2(int v) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setDataVersion(v);
    }

    public final void setImpressionOpportunityId2(p_2 id2) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setImpressionOpportunityId(id2);
    }

    /**
     * The load time and the show time use the same Timestamps message type.
     */
    public final void setLoadTimestamp2(TimestampsOuterClass$Timestamps value2) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setLoadTimestamp(value2);
    }

    public final void setPlacementId2(String value2) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setPlacementId(value2);
    }

    public final void setShowTimestamp2(TimestampsOuterClass$Timestamps value2) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setShowTimestamp(value2);
    }
}
