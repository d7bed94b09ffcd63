package app.ai.edit

import android.content.Context
import android.net.Uri
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.MaskProcessor
import integrity.ApiService
import loader.ImageLoader
import model.ToolItem

class ToolFactory(
    private val context: Context,
    private val fileStore: ImageLoader,
    private val api: ApiService,
    private val inpainter: MaskProcessor,
    private val processor: BitmapUtils,
    private val backgroundRemover: BitmapProcessor,
) {

    fun createTool(
        tool: ToolItem,
        inputUri: Uri
    ): androidx.core.app.q0 {

        return when (val serviceId = tool.service.id) {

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
                    processor = processor,
                    api = api,
                    work = AutoLightRequest(
                        uri = inputUri,
                        lighting = tool.params?.get("style")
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
                    processor = processor,
                    api = api,
                    work = Restyle(
                        uri = inputUri,
                        style = tool.params?.get("style")
                            ?: ""
                    )
                )

            "hair_ai" ->
                HairStyleTool(
                    processor = processor,
                    api = api,
                    work = HairAiRequest(
                        uri = inputUri,
                        hairstyle = tool.params?.get("style")
                            ?: ""
                    )
                )

            "anime" ->
                StyleWorker(
                    processor = processor,
                    api = api,
                    work = AiArtRequest(
                        uri = inputUri,
                        style = tool.params?.get("style")
                            ?: ""
                    )
                )

            "sky_wizard" ->
                SkyTool(
                    processor,
                    api,
                    ImageSource(
                        inputUri,
                        tool.params?.get("url")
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
