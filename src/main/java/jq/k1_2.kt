package jq

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Flow helpers the shrinker merged under this name, written from their callers; each hands on to
 * kotlinx.coroutines.flow.
 */
object k1_2 {
    /** A state flow starting at [value]. */
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** Hands each value of [flow] to [action], cancelling the previous action on a new value. */
    @JvmStatic
    suspend fun <T> h(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    /** [flow] without consecutive repeats. */
    @JvmStatic
    fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** The channel's elements as a flow, each received once. */
    @JvmStatic
    fun <T> t(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

    /** [flow] shared in [scope] as a state flow starting at [initial]. */
    @JvmStatic
    fun <T> u(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): StateFlow<T> =
        flow.stateIn(scope, started, initial)
}
