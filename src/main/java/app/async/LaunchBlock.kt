/*
 * Invokes the block in the receiver scope without launching a new coroutine.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchBlock(
    block: suspend CoroutineScope.() -> Unit
) = block()
