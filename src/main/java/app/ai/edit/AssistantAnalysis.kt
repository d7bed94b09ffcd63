package app.ai.edit

import android.graphics.Bitmap
import android.net.Uri
import app.image.AppConfig
import app.image.BitmapUtils
import app.model.SnapService
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.domain.model.AssistantTool

// The assistant's analysis and tool pipeline under the names its callers use (analyzeImage,
// LoadBitmapCoroutine, ImageSaveCollector), written from them.

/** What the analysis emits: InProgressState (groups found so far), ToolGroupsResult (all), ToolError. */
typealias AssistantResponseState = UiState

/** The suggestion group that ToolGroupsResult holds: the assistant's domain one. */
typealias ToolGroup = ixvelio.app.remove.domain.model.ToolGroup

/** A step of the tool pipeline (ImageSaveCollector): InProgress, ServiceError or Success. */
typealias PipelineStatus = Any

/** The analysis of [bitmap] as a flow body (LoadBitmapCoroutine hands it to SettingsFlow). */
class AnalyzeImageCoroutine(
    private val parser: AssistantResponseParser,
    private val bitmap: Bitmap,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        parser.analyzeImage(bitmap).collect { collector.emit(it) }
    }
}

/** The services that a suggestion's tool names are matched against (analyzeImage's entries). */
fun AppConfig.toolGroupListType(): List<SnapService> = getServices()

/** [bitmap] saved as a temp PNG for upload; its path, or null when it can't be written. */
fun BitmapUtils.Companion.saveBitmapAsPng(utils: BitmapUtils, bitmap: Bitmap): String? =
    utils.saveTempBitmap(bitmap, "assistant", Bitmap.CompressFormat.PNG)

/** A pipeline step's name: the editor service that runs the tool. */
val AssistantTool.name: String get() = service.service
