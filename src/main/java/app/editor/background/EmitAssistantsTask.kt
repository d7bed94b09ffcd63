/*
 * Emits the portraitTools() list once to the given collector.
 */
package app.editor.background

import kotlinx.coroutines.flow.FlowCollector
import presets.portraitTools

class EmitAssistantsTask {
    suspend fun run(collector: FlowCollector<List<*>>) {
        collector.emit(portraitTools())
    }
}
