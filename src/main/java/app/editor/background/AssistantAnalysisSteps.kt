package app.editor.background

import android.graphics.Bitmap
import android.net.Uri
import app.ai.edit.InProgressState
import app.ai.edit.ToolError
import app.ai.edit.ToolGroupsResult
import app.image.BitmapUtils
import ixvelio.app.remove.domain.model.ToolGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// The steps of the assistant's analysis (LoadBitmapCoroutine) under the names it calls, written from it.

/** The editor state that LoadBitmapCoroutine reads the image's uri from. */
typealias AdjustListener = EditorUiState

/** The longest side of the image the assistant analyses. */
private const val ANALYSIS_SIDE = 1024

/** The image at [uri], scaled for the analysis; null when it can't be read. */
class ProcessParams(
    private val viewModel: EditorViewModel,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? =
        runCatching { BitmapUtils.decodeSampledBitmap(uri, ANALYSIS_SIDE) }.getOrNull()
}

/**
 * The analysis's states into the assistant state: groups found so far show while it goes on, the
 * whole list when it ends; an error ends it with the error flag.
 */
class MutableState(private val viewModel: EditorViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        when (state) {
            is InProgressState -> {
                @Suppress("UNCHECKED_CAST")
                val found = state.toolGroups as List<ToolGroup>
                viewModel.assistantState.update {
                    it.copy(toolGroups = it.toolGroups.orEmpty() + found, isAnalyzingImage = true)
                }
            }
            is ToolGroupsResult -> viewModel.assistantState.update {
                it.copy(toolGroups = state.toolGroups, isAnalyzingImage = false, loadingMessage = null)
            }
            is ToolError -> viewModel.assistantState.update {
                it.copy(isAnalyzingImage = false, isAnalyzingImageError = true, loadingMessage = null)
            }
        }
    }
}
