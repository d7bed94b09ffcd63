package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine builders as the callers name them: the suspend blocks come as plain
 * `(CoroutineScope, Continuation) -> Any?` functions, and the suspending forms take the
 * caller's continuation and may return COROUTINE_SUSPENDED.
 */
object CoroutineBuilders {
    /**
     * Launches [block] in [scope]. Bit 1 of [defaults] takes the scope's own context in place of
     * [context], bit 2 the default start in place of [start].
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int = 3,
    ): Job {
        val launchContext = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        @Suppress("UNCHECKED_CAST")
        return scope.launch(launchContext, launchStart, block as suspend CoroutineScope.() -> Unit)
    }

    /** Runs [block] in [context] for the coroutine of [continuation]. */
    @JvmStatic
    fun <T> withContext(
        context: CoroutineContext,
        block: Function2<CoroutineScope, Continuation<T>, Any?>,
        continuation: Continuation<T>,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> T
        val call: suspend () -> T = { kotlinx.coroutines.withContext(context, body) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Runs [block] in a child scope of the coroutine of [continuation]. */
    @JvmStatic
    fun <T> coroutineScope(
        block: Function2<CoroutineScope, Continuation<T>, Any?>,
        continuation: Continuation<T>,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> T
        val call: suspend () -> T = { kotlinx.coroutines.coroutineScope(body) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
