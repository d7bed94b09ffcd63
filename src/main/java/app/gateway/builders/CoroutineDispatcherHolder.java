/*
 * Builder for a DiagnosticEventRequest. It appends events to the request's batch list and returns
 * that list as a read-only view.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;

import java.util.Collections;
import java.util.List;

public final class CoroutineDispatcherHolder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * copyOnWrite comes first so that appending never changes a request already built from this
     * builder.
     */
    public final void addAllBatch2(List list) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).addAllBatch(list);
    }

    /**
     * The returned list is unmodifiable, so the batch can only be extended through addAllBatch2.
     */
    public final List getBatch() {
        return Collections.unmodifiableList(((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).getBatchList());
    }

    public CoroutineDispatcherHolder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
