/*
 * Copies the Restyle input image into a temp file, capped at a configured maximum dimension. It
 * then restyles that file with the style id, decodes the base64 reply and saves it as a PNG. It
 * returns that file's Uri, or null if any step yields nothing.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.net.Uri
import app.async.AppUtils
import app.image.AppConfig
import app.image.BitmapUtils
import app.util.ResultUtils
import java.io.File

internal suspend fun RestyleImageWorker.restoreBitmapUri(): Uri? {
    // Premium users get a larger working size; fall back to the default when no config is set
    val maxDim = if (AppUtils.ensureSynced()) {
        AppConfig.getRestyleConfig()?.premiumDimension
    } else {
        AppConfig.getRestyleConfig()?.freeDimension
    } ?: AppConfig.getRemoveObjectDimension()

    val file = BitmapUtils.getAssistantTempFile()
    // This cast throws if the worker's input is not a Restyle.
    val input = a as Restyle
    imageSaver.copyUriToFile(input.inputUri, maxDim, file)

    val bitmap = restyleImage(input.styleId, file)?.let { ResultUtils.decodeBase64Bitmap(it.toString()) }
    // This is null when restyling returns nothing, decoding fails or saving fails.
    val outputPath = bitmap?.let { imageSaver.saveTempBitmap(it, compressFormat = Bitmap.CompressFormat.PNG) } ?: return null

    return Uri.fromFile(File(outputPath))
}
