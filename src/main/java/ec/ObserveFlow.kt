package ec

import androidx.lifecycle.LifecycleOwner
import extensions.collectOnStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] into [collector] each time [owner] is started; collection stops when it stops.
 * Written from its caller (NorviTraEditorPreviewActivity).
 */
fun <T> observeFlow(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
    collectOnStarted(owner) { flow.collect(collector) }
