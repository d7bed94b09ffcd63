/*
 * Maps an assistant tool's service id to a new worker built on q0. Each worker receives the input
 * Uri wrapped in its own request type. The factory holds the shared dependencies and passes each
 * worker only the ones it uses. The auto_light, restyle, hair_ai and anime tools read a "style"
 * argument and sky_wizard reads "url", all falling back to an empty string.
 */
package app.ai.edit

import android.content.Context
import android.net.Uri
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.MaskProcessor
import integrity.ApiService
import coil.ImageLoader
import ixvelio.app.remove.domain.model.AssistantTool as ToolItem

/**
 * Only EnhanceImageWorker uses the image loader, and only remove_background uses the bitmap
 * processor. The mask processor serves remove_object, remove_wire and remove_text, while the
 * context goes to AiSkinTool and EnhanceImageWorker.
 */
class ToolFactory(
    private val context: Context,
    private val fileStore: ImageLoader,
    private val api: ApiService,
    private val inpainter: MaskProcessor,
    private val processor: BitmapUtils,
    private val backgroundRemover: BitmapProcessor,
) {

    /**
     * Every call builds a fresh worker, so no state is shared between tools. A missing toolArgs
     * map or key becomes "", which HairStyleTool, for example, replaces with the server's first
     * style.
     */
    fun createTool(
        tool: ToolItem,
        inputUri: Uri
    ): androidx.core.app.q0 {

        // The id must match exactly. Any other value, for example "foo", throws
        // IllegalArgumentException("Unknown service: foo").
        return when (val serviceId = tool.service.service) {

            "remove_object" ->
                ProcessBitmapWorker(
                    inpainter,
                    processor,
                    RemoveObject(inputUri)
                )

            "ai_skin" ->
                AiSkinTool(
                    context,
                    api,
                    processor,
                    AiSkinRequest(inputUri)
                )

            "remove_background" ->
                BackgroundRemover(
                    backgroundRemover,
                    api,
                    processor,
                    RemoveBgRequest(inputUri)
                )

            "restoration" ->
                ImageRestorer(
                    processor,
                    api,
                    Restoration(inputUri)
                )

            "enhance_image" ->
                EnhanceImageWorker(
                    context,
                    fileStore,
                    api,
                    processor,
                    EnhanceImageRequest(inputUri)
                )

            "auto_light" ->
                RetouchProcessor(
                    imageStorage = processor,
                    apiClient = api,
                    request = AutoLightRequest(
                        inputUri = inputUri,
                        styleId = tool.toolArgs?.get("style")
                            ?: ""
                    )
                )

            "remove_wire" ->
                ImageProcessor(
                    inpainter,
                    processor,
                    RemoveWire(inputUri)
                )

            "remove_text" ->
                TextRemovalTool(
                    inpainter,
                    processor,
                    RemoveText(inputUri)
                )

            "restyle" ->
                RestyleImageWorker(
                    imageSaver = processor,
                    restyleApi = api,
                    params = Restyle(
                        inputUri = inputUri,
                        styleId = tool.toolArgs?.get("style")
                            ?: ""
                    )
                )

            "hair_ai" ->
                HairStyleTool(
                    processor = processor,
                    api = api,
                    work = HairAiRequest(
                        inputUri = inputUri,
                        styleId = tool.toolArgs?.get("style")
                            ?: ""
                    )
                )

            "anime" ->
                StyleWorker(
                    imageRepository = processor,
                    styleRepository = api,
                    workerParams = AiArtRequest(
                        inputUri = inputUri,
                        styleId = tool.toolArgs?.get("style")
                            ?: ""
                    )
                )

            "sky_wizard" ->
                SkyTool(
                    processor,
                    api,
                    SkyWizard(
                        inputUri,
                        tool.toolArgs?.get("url")
                            ?: ""
                    )
                )

            else ->
                throw IllegalArgumentException(
                    "Unknown service: $serviceId"
                )
        }
    }
}
