/*
 * Emits, once, the catalog tools that are enabled and in the photo category to the given
 * collector.
 */
package app.editor.background

import kotlinx.coroutines.flow.FlowCollector
import repository.ToolCatalog
import tool.ToolCategory

class CollectPhotosTask {
    suspend fun run(collector: FlowCollector<List<*>>) {
        collector.emit(ToolCatalog.allTools().filter { it.category == ToolCategory.PHOTO && it.enabled })
    }
}
