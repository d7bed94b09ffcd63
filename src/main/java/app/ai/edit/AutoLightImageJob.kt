package app.ai.edit

import android.net.Uri
import app.async.AppUtils
import app.image.AppConfig
import app.image.BitmapUtils
import java.io.File

class AutoLightImageJob(private val service: ImageRestorer) {
    suspend fun run(): Uri? {
        val maxDim = if (AppUtils.ensureSynced()) {
            AppConfig.getConfig().premiumDimension
        } else {
            AppConfig.getConfig().freeDimension
        }

        val tempFile = BitmapUtils.getAssistantTempFile()
        BitmapUtils.copyUriToFile(
            service.storage,
            (service.params as MineBexViewModel).inputUri,
            maxDim,
            tempFile
        )
        val processedBitmap = service.restoreImage(tempFile)

        return if (processedBitmap != null) {
            val path = BitmapUtils.saveBitmapAsPng(service.storage, processedBitmap)
            path?.let {
                processedBitmap.recycle()
                Uri.fromFile(File(it))
            }
        } else {
            null
        }
    }
}
