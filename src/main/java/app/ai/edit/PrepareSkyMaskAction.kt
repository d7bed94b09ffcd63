/*
 * Chooses a size limit from the AI skin config: premium when AppUtils.ensureSynced() is true, free
 * otherwise. It copies the request's input URI into the processor's temp file with that limit,
 * then hands the file URI to runSkinAi.
 */
package app.ai.edit

import android.net.Uri
import app.async.AppUtils
import app.image.AppConfig

class PrepareSkyMaskAction(
    private val owner: AiSkinTool
) {

    suspend fun perform(): Any? {
        val maxDimension = if (AppUtils.ensureSynced()) {
            AppConfig.getAiSkinConfig().premiumDimension
        } else {
            AppConfig.getAiSkinConfig().freeDimension
        }
        val tempFile = owner.processor.getAssistantTempFile()
        // The cast throws if the owner's request is not an AiSkinRequest.
        val sourceUri = (owner.request as AiSkinRequest).inputUri
        owner.processor.copyUriToFile(sourceUri, maxDimension, tempFile)
        return owner.runSkinAi(Uri.fromFile(tempFile))
    }
}
