package app.video

import operators.FlowOperator
import transform.FlowTransform

/**
 * Collects the view model's task flow, wrapped in its flow operators, into a [TaskCollector].
 */
internal class EnhanceStatusCollector(
    private val owner: EnhanceVideoViewModel,
) {
    suspend fun run() {
        val flow = owner.taskFlow
        FlowOperator(jq.l_2(FlowTransform(flow, 2), 4), 4)
            .collect(TaskCollector(owner, 1))
    }
}
