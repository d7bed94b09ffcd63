/*
 * Assembles a RequestPolicy from a retry sub-policy and a timeout sub-policy, each built by its
 * own builder. Each setter calls copyOnWrite before replacing its field, so messages built earlier
 * stay unchanged.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestPolicyBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Replaces the whole retry sub-message rather than merging it field by field.
     */
    public final void setRetryPolicy2(NativeConfigurationOuterClass$RequestRetryPolicy value2) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestPolicy) this.instance).setRetryPolicy(value2);
    }

    public final void setTimeoutPolicy2(NativeConfigurationOuterClass$RequestTimeoutPolicy value2) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestPolicy) this.instance).setTimeoutPolicy(value2);
    }
}
