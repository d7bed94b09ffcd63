/*
 * Runs the block on each entry into STARTED via launchWrapperBlock, cancelling it when the
 * fragment drops below STARTED.
 */
package app.async

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun Fragment.fragmentLifecycleBlock(
    block: suspend CoroutineScope.() -> Unit
) = repeatOnLifecycle(Lifecycle.State.STARTED) { launchWrapperBlock(block) }
