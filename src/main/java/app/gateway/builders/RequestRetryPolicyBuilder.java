/*
 * Fills a RequestRetryPolicy with fixed values. None of its setters takes an argument, so changing
 * a value means changing the literal here.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;

public final class RequestRetryPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestRetryPolicyBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Max duration and wait base both get 30000, so a caller that sets both ends up with equal
     * values.
     */
    public final void setMaxDuration2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setMaxDuration(30000);
    }

    public final void setRetryJitterPct2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryJitterPct(0.1f);
    }

    public final void setRetryWaitBase2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryWaitBase(30000);
    }

    /**
     * Always writes false, overriding anything set on the instance before.
     */
    public final void setShouldStoreLocally2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setShouldStoreLocally(false);
    }
}
