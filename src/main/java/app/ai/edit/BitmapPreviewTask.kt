/*
 * Produces a sky-edit preview. The request's input image is copied into a temp file scaled to a
 * dimension chosen by tier, and a sky mask is fetched for that file. The file is then decoded and
 * composed with a background using the mask. The composed bitmap is saved as a temp file and
 * returned as a file Uri, and a null at any step makes the whole result null.
 */
package app.ai.edit

import android.net.Uri
import app.async.AppUtils
import app.image.AppConfig
import java.io.File

class BitmapPreviewTask(

    private val owner: SkyTool
) {

    suspend fun preview(): Uri? {
        val request = owner.a as SkyWizard



        // Premium-capable users get the premium dimension and everyone else the free one.
        val size = if (AppUtils.canProcessPremium()) {
            AppConfig.getSkyWizardConfig().premiumDimension
        } else {
            AppConfig.getSkyWizardConfig().freeDimension
        }

        val file = owner.imageStore.getAssistantTempFile().also {

            owner.imageStore.copyUriToFile(

                request.inputUri,
                size,
                it
            )
        }



        val result =
            owner.fetchSkyMask(
                file
            )

        // A missing mask ends the preview before the temp file is decoded.
        if (result == null) {

            return null
        }

        val uri = Uri.fromFile(file)

        val bitmap =
            owner.imageStore.loadImageSuspend(
                uri
            ) ?: return null

        val bitmap1 = owner.composeWithBackground(

            bitmap,
            result
        )






        return bitmap1?.let { 
            owner.imageStore.saveTempBitmap(
                it
            )?.let {
                Uri.fromFile(File(it))
            }
        }
    }


}
