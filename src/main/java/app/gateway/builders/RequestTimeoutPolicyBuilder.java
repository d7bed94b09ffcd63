/*
 * Fills a RequestTimeoutPolicy with fixed values: the connect, read and write timeouts all get
 * 30000. The setters take no arguments, and each copies the instance on write before storing its
 * literal, so they can be called in any order.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestTimeoutPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestTimeoutPolicyBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setConnectTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setConnectTimeoutMs(30000);
    }

    public final void setReadTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setReadTimeoutMs(30000);
    }

    public final void setWriteTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setWriteTimeoutMs(30000);
    }
}
