/*
 * Exposes a given context as a closable CoroutineScope; close passes that context with null to
 * gq.i0_2.h.
 */
package app.async

import kotlinx.coroutines.CoroutineScope
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class ClosableCoroutineScope(private val context: CoroutineContext) :
    CoroutineScope, Closeable {

    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        gq.i0_2.h(context, null)
    }
}
