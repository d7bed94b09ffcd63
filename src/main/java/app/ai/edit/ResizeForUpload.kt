/*
 * Picks a target size for an upload and copies the input image into a temp file capped at that
 * size. The file is then handed to enhanceAndSave with 2. Tier-specific limits come from config,
 * falling back to 1200 for the upload size and 3000 for the maximum.
 */
package app.ai.edit

import android.net.Uri
import app.async.AppUtils
import app.image.AppConfig

class ResizeForUpload(private val uploader: EnhanceImageWorker

) {
    suspend fun resize(): Any? {

        val request =uploader.a

         val uri: Uri = request.inputUri

        // The elvis fallback covers a null from whichever branch was taken.
        val uploadSize = if (AppUtils.canProcessPremium()) {
            AppConfig.imageSizeConfig().premiumUploadImageSize
        } else {
            AppConfig.imageSizeConfig().standardUploadImageSize
        } ?: 1200

        val maxSize = if (AppUtils.canProcessPremium()) {
            AppConfig.imageSizeConfig().premiumMaxSupportedImageSize
        } else {
            AppConfig.imageSizeConfig().standardMaxSupportedImageSize
        } ?: 3000

        // Images above the supported maximum are capped at it, the others at the upload size
        val maxAllowedSize = uploader.imageUtils.getImageSize
            (uri)
            ?.let { (width, height) ->
                val maxDimension = Math.max(width, height)
                // With an upload size of 1200 and a max of 3000, a 4000px image gives 3000, a
                // 2000px image gives 1200 and an 800px image keeps 800; an unreadable size gives
                // 3000.
                if (maxDimension > maxSize) maxSize
                else minOf(maxDimension, uploadSize)
            }
            ?: maxSize

        return uri
            .let {

                uploader.imageUtils.getAssistantTempFile().also { file ->

                    uploader.imageUtils.copyUriToFile(

                        it,

                        maxAllowedSize,

                        file
                    )

                }
            }

            .let {

                uploader.enhanceAndSave(it, 2)

            }

    }

}
