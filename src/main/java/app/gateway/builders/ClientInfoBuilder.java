/*
 * Fills a ClientInfo message describing the calling app and SDK: game id, mediation details, test
 * flag, platform and SDK version. Setters that take values forward them, while the platform and
 * SDK version setters write fixed values. Every setter copies the instance on write; the single
 * getter reads it directly.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;

public final class ClientInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ClientInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Reads without copyOnWrite because it changes nothing, returning the value the instance
     * currently holds.
     */
    public final MediationProvider getMediationProvider2() {
        return ((ClientInfoOuterClass$ClientInfo) this.instance).getMediationProvider();
    }

    public final void setCustomMediationName2(String value2) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setCustomMediationName(value2);
    }

    public final void setGameId2(String value2) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setGameId(value2);
    }

    public final void setMediationProvider2(MediationProvider value2) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationProvider(value2);
    }

    public final void setMediationVersion2(String value2) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationVersion(value2);
    }

    /**
     * Hard-codes the platform to DefaultPreferencesLambda.PLATFORM_ANDROID; no setter exists for
     * any other platform.
     */
    public final void setPlatformAndroid() {
        DefaultPreferencesLambda value = DefaultPreferencesLambda.PLATFORM_ANDROID;
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setPlatform(value);
    }

    /**
     * The SDK version number and the SDK version name are separate literals, and each must be
     * updated on its own.
     */
    public final void setSdkVersion2() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersion(4920);
    }

    public final void setSdkVersionName2() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersionName("4.9.2");
    }

    public final void setTest2(boolean value2) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setTest(value2);
    }
}
