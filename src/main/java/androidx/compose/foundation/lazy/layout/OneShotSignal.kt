package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import node.SignalHandle

/**
 * Once signal() runs, it stays signalled. Later signal() calls do nothing, and every later await()
 * returns at once.
 */
class OneShotSignal : SignalHandle {

    private var resumed = false

    private var continuation: Continuation<Unit>? = null

    override fun signal() {
        if (!resumed) {
            resumed = true
            continuation?.resume(Unit)
            // Dropped so a resumed continuation is never resumed a second time.
            continuation = null
        }
    }

    // Suspends until signal() has been called. A waiter replaced by this call
    // is resumed only after this call itself resumes.
    suspend fun await() {
        if (resumed) return
        val previous = continuation
        suspendCoroutine { c -> continuation = c }
        previous?.resume(Unit)
    }
}
