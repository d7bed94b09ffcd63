/*
 * Exports the edited image. It marks the export as running, collects one mask path per distinct
 * history entry, runs ProcessParams on the IO dispatcher, and reports either the exported URI or a
 * failure.
 */
package app.editor.flow

import android.graphics.Bitmap
import app.image.ProcessParams
import app.removebg.state.ExportDone
import app.removebg.state.ExportState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rt.EraseHistoryItem as HistoryEntry
import java.util.HashSet
import removeobject.ExportQuality as SaveImageListener

class SaveImageCoroutine(
    private val viewModel: RemoveObjectViewModel,
    private val listener: SaveImageListener,
    private val bitmap: Bitmap?
) {
    suspend fun run() {
        viewModel.setUiState(ExportState(true))
        val maskBmp = viewModel.maskBitmapFlow.value
        // The undo stack is walked in reversed order, and only the first entry for each imageId
        // and maskCleared pair is kept; an entry without a mask contributes an empty path.
        val entries = viewModel.editHistory.undoStack.toList().reversed()
        val seen = HashSet<Any>()
        val deduped = ArrayList<HistoryEntry>()
        for (entry in entries) {
            if (seen.add(Pair(entry.imageId, entry.maskCleared))) {
                deduped.add(entry)
            }
        }
        val imagePaths = deduped.map { entry: HistoryEntry -> entry.mask ?: "" }
        val exportedUri = withContext(Dispatchers.IO) {
            ProcessParams(
                viewModel.imageStore,
                maskBmp,
                imagePaths,
                listener,
                bitmap
            ).run()
        }
        // A null URI ends the running state and schedules the apply action after a delay.
        if (exportedUri == null) {
            viewModel.setUiState(ExportState(false))
            viewModel.setUiStateDelayed(1400, removeobject.RemoveObjectApplyAction)
        } else {
            viewModel.setUiState(ExportDone(exportedUri))
        }
    }
}
