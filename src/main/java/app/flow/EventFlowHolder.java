/*
 * Holds one event stream built by k1_2.b with BufferOverflow.DROP_OLDEST and offers two ways in.
 * emit suspends the calling coroutine when the stream's emit does and otherwise returns Unit,
 * while offer hands the event over without suspending.
 */
package app.flow;

import app.flow.ops.j1_2;
import app.flow.ops.k1_2;

import kotlin.Unit;

public final class EventFlowHolder {

    public final j1_2 events = k1_2.b(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, 1);

    public final Object emit(FlowEvent event, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        Object result = events.emit(event, continuation);
        // Pass the suspension marker through so the caller suspends too
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void offer(FlowEvent event) {
        events.a(event);
    }
}
