/*
 * Builds a NativeConfiguration message that holds one request policy per kind of request, plus
 * diagnostic event settings. Each setter copies the instance on write and then replaces one
 * sub-message field.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$NativeConfiguration;
import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;

public final class NativeConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * The int argument is ignored: the builder always starts from NativeConfiguration's
     * DEFAULT_INSTANCE, unlike the sibling builders that take the default instance as a parameter.
     */
    public NativeConfigurationBuilder(int unused) {
        super(NativeConfigurationOuterClass$NativeConfiguration.DEFAULT_INSTANCE);
    }

    /**
     * The ad, init, operative-event and other setters all take the same RequestPolicy type, so one
     * policy object, such as one assembled by RequestPolicyBuilder, can be reused for several
     * kinds of request.
     */
    public final void setAdPolicy2(NativeConfigurationOuterClass$RequestPolicy value2) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setAdPolicy(value2);
    }

    public final void setDiagnosticEvents2(NativeConfigurationOuterClass$DiagnosticEventsConfiguration value2) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setDiagnosticEvents(value2);
    }

    public final void setInitPolicy2(NativeConfigurationOuterClass$RequestPolicy value2) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setInitPolicy(value2);
    }

    public final void setOperativeEventPolicy2(NativeConfigurationOuterClass$RequestPolicy value2) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOperativeEventPolicy(value2);
    }

    public final void setOtherPolicy2(NativeConfigurationOuterClass$RequestPolicy value2) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOtherPolicy(value2);
    }
}
