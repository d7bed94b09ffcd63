package app.async

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.z_2
import com.bumptech.glide.e_2
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.coroutineContext

// Runs block once the lifecycle is at least RESUMED; directly when no dispatch is needed and the state is already reached.
suspend fun LifecycleOwner.onResumed(block: () -> Unit) {
    val lifecycle = lifecycle
    val state = Lifecycle.State.RESUMED

    val dispatcher = Dispatchers.Main
    val mainDispatcher = dispatcher.immediate
    val immediate = mainDispatcher.isDispatchNeeded(coroutineContext)

    if (!immediate) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw z_2(null, 0)
        }

        if (lifecycle.currentState.compareTo(state) >= 0) {
            block()
            return
        }
    }

    e_2.Z(lifecycle, state, immediate, mainDispatcher, SwitchableThunk(block, 0))
}
