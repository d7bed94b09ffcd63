/*
 * Runs a LoginCoroutine by handing it the receiver scope.
 */
package app.async

import app.remove.dispatch.LoginCoroutine
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.flowCollectBlock(
    block: LoginCoroutine
) = block.run(this)
