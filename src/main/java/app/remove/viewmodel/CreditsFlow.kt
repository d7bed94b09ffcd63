package app.remove.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.ConfigState

/**
 * The credits a view model's result state carries: the value of each [ConfigState] the upstream
 * gives when it is a count, else null (no count known). [kind] is the decompiled form's (0: the
 * credits of BaseCreditsViewModel). Written from its caller.
 */
class CreditsFlow(
    private val upstream: Flow<*>,
    @Suppress("unused") private val owner: BaseCreditsViewModel,
    @Suppress("unused") private val kind: Int,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect { collector.emit((it as? ConfigState)?.value as? Int) }
    }
}
