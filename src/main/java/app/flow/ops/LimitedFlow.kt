package app.flow.ops

import collectors.IndexedCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Flow operator selected by [kind]: kind 0 skips the first [count] values of a shared upstream,
 * any other kind collects a [TakeFlow] upstream through an [IndexedCollector].
 */
class TakeFlow(val upstream: Flow<Any?>, val count: Int, val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val consumed = Ref.IntRef()
                (upstream as SharedFlow<Any?>).collect(TakeCollector(consumed, count, collector))
            }

            else -> (upstream as TakeFlow).collect(IndexedCollector(collector, count))
        }
    }
}
