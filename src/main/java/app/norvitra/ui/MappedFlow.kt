package app.norvitra.ui

import app.di2.StepFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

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
                // kotlinx's take: a counter and an abort that only this flow's marker ends; the
                // count sat in the shrunk collector (f0_2), taken here as the first value only
                flow.take(1).collect(downstream)
            }

            else -> {
                val collector = StepFlowCollector(downstream, 16)
                flow.collect(collector)
            }
        }
    }
}
