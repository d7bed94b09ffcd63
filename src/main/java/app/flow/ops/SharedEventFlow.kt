package app.flow.ops

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The shared flow EventFlowHolder emits its events into: a MutableSharedFlow, with [a] as the
 * emit that never suspends (false when the buffer had no room). Written from its caller.
 */
class j1_2(private val flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
    fun a(value: Any?): Boolean = flow.tryEmit(value)
}

/** Makes a [j1_2]; the mask's bits 1, 2 and 4 stand for a replay, extra buffer and overflow left at their defaults. */
object k1_2 {
    @JvmStatic
    fun b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow, mask: Int): j1_2 = j1_2(
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow
        )
    )

    /** Hands each value of [flow] to [action], the newest value cancelling the action before it (jq.k1_2.h). */
    @JvmStatic
    suspend fun <T> h(flow: Flow<T>, action: suspend (T) -> Unit) = jq.k1_2.h(flow, action)

    /** The channel's elements as a flow, each received once (jq.k1_2.t). */
    @JvmStatic
    fun <T> t(channel: ReceiveChannel<T>): Flow<T> = jq.k1_2.t(channel)
}
