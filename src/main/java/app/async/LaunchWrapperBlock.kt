/*
 * Calls the block in the receiver scope without launching, as fragmentLifecycleBlock does each
 * STARTED cycle.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchWrapperBlock(
    block: suspend CoroutineScope.() -> Unit
) = block()
