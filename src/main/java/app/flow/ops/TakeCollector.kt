package app.flow.ops

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Skips the first [limit] values, counted in [counter], and forwards the rest to [downstream]. */
class TakeCollector(val counter: Ref.IntRef, val limit: Int, val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        when {
            counter.element < limit -> counter.element = counter.element + 1
            else -> downstream.emit(value)
        }
    }
}
