package app.editor.action

import android.content.Context
import android.graphics.Bitmap
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BaseBackgroundViewModel

class BackgroundImageGenerator(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService
) : BaseBackgroundViewModel(
    bitmapUtils = bitmapUtils,
    planRepository = planRepository,
    context = context,
    apiService = apiService
) {
    /**
     * Saving the bitmap, generating, then enhancing. If saving or generating yields null, this
     * returns null and the later steps do not run.
     */
    suspend fun uploadAndCreateImage(
        prompt: String,
        aspectRatio: AspectRatio,
        bitmap: Bitmap
    ): BaseBackgroundViewModel.Image? {
        val sourceUri =
            bitmapUtils.saveTempBitmapAsUri(bitmap) ?: return null
        // Generation gets the temporary URI along with the original bitmap's width and height.
        val image = generateBackground(
            prompt = prompt,
            aspectRatio = aspectRatio,
            sourceUri = sourceUri,
            sourceWidth = bitmap.width,
            sourceHeight = bitmap.height,
            sourceImagePath = null
        ) ?: return null
        return enhanceImage(image.path ?: "")
    }
}
