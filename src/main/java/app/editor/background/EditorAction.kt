/*
 * Bundles the image uri, the service name, the assistant state and the optional per-tool states
 * into one immutable value. A secondary constructor builds it without removal or template data.
 */
package app.editor.background

import android.net.Uri
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.ViewIdList
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

data class EditorAction(
    val uri: Uri,
    val service: String,
    val assistantUiState: AssistantUiState,
    val removedImageData: RemovedImageData?,
    val appliedTemplate: Template?,
    val filterState: FilterState?,
    val adjustState: AdjustState?,
    val stickerState: ViewIdList?,
) {
    /**
     * Leaves removedImageData and appliedTemplate null and passes everything else through, so
     * callers without those results need not name them.
     */
    constructor(uri: Uri, service: String, assistantUiState: AssistantUiState, filterState: FilterState?, adjustState: AdjustState?, stickerState: ViewIdList?) : this(
        uri = uri,
        service = service,
        assistantUiState = assistantUiState,
        removedImageData = null,
        appliedTemplate = null,
        filterState = filterState,
        adjustState = adjustState,
        stickerState = stickerState,
    )
}
