/*
 * Emits one list of sticker tabs, loaded by the view model's loadStickers, into the collector;
 * stickerState uses this as its flow body.
 */
package app.editor.background

import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.stickers.StickerTab as StickerTabItem

internal class StateFlowForwarder(
    private val owner: EditorViewModel,
) {
    suspend fun emitTo(sink: FlowCollector<List<StickerTabItem>>) {
        sink.emit(owner.loadStickers())
    }
}
