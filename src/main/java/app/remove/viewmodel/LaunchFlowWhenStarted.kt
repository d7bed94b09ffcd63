/*
 * Collects flow into block whenever owner is at least at state, starting over each time it gets
 * back there. collectLatest cancels work on an older value once a newer one arrives.
 */
package app.remove.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class LaunchFlowWhenStarted(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val block: (Any?) -> Any?,
) {
    suspend fun run() {
        owner.lifecycle.repeatOnLifecycle(state) {
            flow.collectLatest(ValueForwarder(block))
        }
    }
}
