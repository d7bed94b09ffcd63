package app.image

import android.graphics.Bitmap
import app.async.AppUtils
import app.editor.result.EraseObjectResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.MaskObject

class EraseObjectJob(
    private val sessionId: String,
    private val previewImage: Bitmap?,
    private val editor: ScanRepository,
    private val maskBase: String?,
    private val maskBrush: Bitmap?,
    private val maskText: String?,
    private val maskWire: String?,
    private val invokeSd: Boolean,
    private val originalSessionId: String,
    private val detectedObjects: List<DetectObjectModel>,
    private val requiredMaskIds: List<String>,
    private val excludedMaskIds: List<String>
) {

    suspend fun run(): CustomResult<EraseObjectResult> {
        val validMasks = mutableListOf<DetectObjectModel>()

        // Create the erase object request
        val eraseObjectModel = EraseObjectModel().apply {
            this.invokeSd = this@EraseObjectJob.invokeSd
            setOriginalSessionId(this@EraseObjectJob.originalSessionId)
            setSessionId(this@EraseObjectJob.sessionId)

            // If it's a new session, attach the original preview image
            if (this@EraseObjectJob.sessionId.isEmpty() && previewImage != null) {
                // An empty sessionId marks a new session, and only then is the preview image
                // uploaded alongside the masks.
                setOriginalPreviewImage(editor.imageHelper.saveBitmapAsPng(previewImage, "erase_bitmap"))
            }

            // Set other mask data
            this@EraseObjectJob.maskBase?.let { setMaskBase(BitmapUtils.writeBase64ToFile(it, "mask_base"))}
            this@EraseObjectJob.maskBrush?.let { setMaskBrush(editor.imageHelper.saveBitmapAsPng(it, "mask_brush")) }
            this@EraseObjectJob.maskText?.let { setMaskText(BitmapUtils.writeBase64ToFile(it, "mask_text")) }
            this@EraseObjectJob.maskWire?.let { setMaskWire(BitmapUtils.writeBase64ToFile(it, "mask_wire"))  }
        }

        // Filter detected objects based on required mask IDs
        validMasks.addAll(detectedObjects.filter { it.requiredMaskId in requiredMaskIds })

        // Add entries lacking a mask id or whose required mask id is not selected
        validMasks.addAll(emptyList<DetectObjectModel>().filter {
            it.maskId.isNullOrEmpty() || it.requiredMaskId !in requiredMaskIds
        })

        // Remove excluded mask IDs
        val finalValidMasks = validMasks.filter { it.maskId !in excludedMaskIds }

        // Prepare mask objects for the erase request
        val maskObjects = finalValidMasks.map { obj ->
            MaskObject(
                box = obj.box.map { it.toInt() },  // Convert to List<Int>
                mask = obj.mask
            )
        }

        // Add mask objects if not empty
        if (maskObjects.isNotEmpty()) {
            // When nothing survives filtering, maskObjects keeps the model's default value.
            eraseObjectModel.setMaskObjects(maskObjects)
        }

        // Perform the API request
        return when (val response = app.network.safeApiCall { editor.eraseObjectRequest(eraseObjectModel) }) {
            is CustomResult.Success -> {
                // The returned ids are those actually sent; null ids are dropped. The bitmap is
                // null when the response has no edited image.
                val data = response.data

                // Pair the response with the used mask ids and the decoded edited image
                CustomResult.Success(
                    EraseObjectResult(
                        data,
                        finalValidMasks.mapNotNull { it.maskId },
                        data.editedImage?.image?.let {
                            bytesToBitmap(
                                editor.application,
                                it
                            )
                        }
                    )
                )
            }
            is CustomResult.Error -> response
        }
    }
}
