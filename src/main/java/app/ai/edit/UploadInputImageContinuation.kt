/*
 * Uploads the input image to the skin-beauty endpoint as an "input_image" form part and returns
 * the API's response unchanged.
 */
package app.ai.edit

import android.net.Uri
import restyle.RestyleAction
import app.upload.toFormPart

internal class UploadInputImageContinuation
    (
    private val owner: AiSkinTool,
    private val inputUri: Uri
) {
  suspend operator fun invoke(): Any {
    return owner.api.skinBeauty(RestyleAction.toBody(inputUri).toFormPart("input_image"))
  }
}
