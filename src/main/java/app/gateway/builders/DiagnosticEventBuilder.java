/*
 * Builder for a DiagnosticEvent message. Its setters write the event type, custom event type, time
 * value, timestamps and two tag maps into the wrapped instance. The getters return read-only views
 * of the tag maps.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEvent;
import gateway.v1.TimestampsOuterClass$Timestamps;

import java.util.Collections;
import java.util.Map;

public final class DiagnosticEventBuilder extends GeneratedMessageLite.Builder implements DiagnosticEventOrBuilder {
    /**
     * Returns an unmodifiable view of the instance's int tags map, so changes must go through
     * putAllIntTags.
     */
    public final Map getIntTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getIntTagsMap());
    }

    public final Map getStringTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getStringTagsMap());
    }

    /**
     * copyOnWrite has to run before the mutable map is fetched. Otherwise the put could change a
     * message already built from this builder.
     */
    public final void putAllIntTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableIntTagsMap().putAll(map);
    }

    public final void putAllStringTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().putAll(map);
    }

    /**
     * Takes no argument: the event type is always set to DIAGNOSTIC_EVENT_TYPE_CUSTOM.
     */
    public final void setCustomEventKind() {
        TextBuffer diagnosticEventType = TextBuffer.DIAGNOSTIC_EVENT_TYPE_CUSTOM;
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setEventType(diagnosticEventType);
    }

    public final void setCustomEventType2(String str) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setCustomEventType(str);
    }

    public final void setTimeValue2(double d) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimeValue(d);
    }

    /**
     * Like every setter here, it calls copyOnWrite first and only then stores the given Timestamps
     * on the instance.
     */
    public final void setTimestamps2(TimestampsOuterClass$Timestamps timestampsOuterClass$Timestamps) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimestamps(timestampsOuterClass$Timestamps);
    }

    public DiagnosticEventBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
