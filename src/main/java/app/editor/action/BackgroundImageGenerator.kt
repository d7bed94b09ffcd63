/*
 * Turns a bitmap and a text prompt into a generated background image, using the
 * background-generation steps it inherits. It saves the bitmap to a temporary uri, generates from
 * that uri at the bitmap's own width and height, then enhances the generated image.
 */
package app.editor.action

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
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
    repository = planRepository,
    context = context,
    apiService = apiService
) {
    suspend fun uploadAndCreateImage(
        prompt: String,
        aspectRatio: AspectRatio,
        bitmap: Bitmap
    ): Uri? {
        // If the bitmap cannot be saved, the method returns null before any generation is
        // attempted.
        val sourceUri =
            bitmapUtils.saveTempBitmapAsUri(bitmap) ?: return null
        // A null generation result also ends the call with null, so enhancement is never reached.
        val image = generateBackground(
            prompt = prompt,
            aspectRatio = aspectRatio,
            inputImage = sourceUri,
            inputWidth = bitmap.width,
            inputHeight = bitmap.height,
            mask = null
        ) ?: return null
        return enhanceImage(image.path ?: "")
    }
}
