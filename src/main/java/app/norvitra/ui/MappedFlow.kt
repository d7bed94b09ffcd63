package app.norvitra.ui

import app.di2.StepFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    val flow: Flow<Any?>,
    val methodType: Int,
) : Flow<Any?> {

    override suspend fun collect(downstream: FlowCollector<Any?>) {
        when (methodType) {
            0 -> {
                val collector = StepFlowCollector(downstream, 2)
                flow.collect(collector)
            }

            1 -> {
                val collector = StepFlowCollector(downstream, 3)
                flow.collect(collector)
            }

            2 -> {
                val collector = StepFlowCollector(downstream, 4)
                flow.collect(collector)
            }

            3 -> {
                val collector = StepFlowCollector(downstream, 5)
                flow.collect(collector)
            }

            4 -> {
                // The collector aborts the upstream early; only an abort carrying this marker is swallowed
                val marker = Any()
                val counter = kotlin.jvm.internal.z_2()
                try {
                    flow.collect(jq.f0_2(counter, downstream, marker))
                } catch (e: kq.a_2) {
                    if (e.a !== marker) {
                        throw e
                    }
                }
            }

            else -> {
                val collector = StepFlowCollector(downstream, 16)
                flow.collect(collector)
            }
        }
    }
}
