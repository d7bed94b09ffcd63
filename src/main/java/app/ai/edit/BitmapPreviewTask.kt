package app.ai.edit

import android.net.Uri
import app.async.AppUtils
import app.image.AppConfig
import java.io.File

class BitmapPreviewTask(

    private val owner: SkyTool
) {

    suspend fun preview(): Uri? {
        val request = owner.a



        val size = if (AppUtils.canProcessPremium()) {
            AppConfig.dimensionConfig().premiumDimension
        } else {
            AppConfig.dimensionConfig().freeDimension
        }

        val file = owner.imageUtils.getAssistantTempFile().also {

            owner.imageUtils.copyUriToFile(

                request.inputUri,
                size,
                it
            )
        }



        val result =
            owner.fetchMask(
                file
            )

        if (result == null) {

            return null
        }

        val uri = Uri.fromFile(file)

        val bitmap =
            owner.imageUtils.loadImageSuspend(
                uri
            ) ?: return null

        val bitmap1 = owner.applyMask(

            bitmap,
            result
        )






        return bitmap1?.let { 
            owner.imageUtils.saveBitmap(
                it
            )?.let {
                Uri.fromFile(File(it))
            }
        }
    }


}
