package gq

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Coroutine builders the shrinker merged under this name, written from their callers; each hands
 * on to kotlinx.coroutines.
 */
object i0_2 {
    /**
     * Launches [block] in [scope]; a null [context] or [start] (left at its default, as marked in
     * [defaults]) means none / default start.
     */
    @JvmStatic
    fun x(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> J(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /** [J] for a Java suspend lambda (a plain Function2 of the scope and the continuation). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("JLambda")
    suspend fun J(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** A new active job. */
    @JvmStatic
    fun c(): Job = Job()

    /** Cancels the job of [context], with [cause] when given. */
    @JvmStatic
    fun h(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) = context.cancel(cause)

    /** Runs [block] on this thread until it completes. */
    @JvmStatic
    fun <T> C(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)
}
