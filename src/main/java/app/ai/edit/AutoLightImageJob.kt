/*
 * Scales the restoration input into a temp file, runs the service's restore step on it, and saves
 * any result as a PNG whose file URI is returned.
 */
package app.ai.edit

import android.net.Uri
import app.async.AppUtils
import app.image.AppConfig
import app.image.BitmapUtils
import java.io.File
import android.graphics.Bitmap

class AutoLightImageJob(private val service: ImageRestorer) {
    suspend fun run(): Uri? {
        // The dimension cap depends on ensureSynced: true picks the premium limit and false picks
        // the free one.
        val maxDim = if (AppUtils.ensureSynced()) {
            AppConfig.getRestorationConfig().premiumDimension
        } else {
            AppConfig.getRestorationConfig().freeDimension
        }

        val tempFile = BitmapUtils.getAssistantTempFile()
        service.storage.copyUriToFile(
            (service.a as Restoration).inputUri,
            maxDim,
            tempFile
        )
        val processedBitmap = service.restoreImage(tempFile)

        return if (processedBitmap != null) {
            val path = service.storage.saveTempBitmap(processedBitmap, compressFormat = Bitmap.CompressFormat.PNG)
            // The bitmap is recycled only once a path comes back; a null path yields null.
            path?.let {
                processedBitmap.recycle()
                Uri.fromFile(File(it))
            }
        } else {
            null
        }
    }
}
