/*
 * Restarts the block on every entry into STARTED for a k_2 receiver, cancelling it below STARTED
 * until destruction.
 */
package app.async

import androidx.appcompat.app.k_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun k_2.lifecycleRepeatBlock(
    block: suspend CoroutineScope.() -> Unit
) = repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
