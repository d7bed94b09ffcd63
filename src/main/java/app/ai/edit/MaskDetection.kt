package app.ai.edit

import app.image.MaskProcessor
import app.image.ObjectScan
import app.network.safeApiCall
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.TextDetectionResponse
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/*
 * The assistant's wire and text scans: [file] is uploaded as the preview image of a new scan
 * session (no session id), and the answer holds the session id and the wire or text mask that
 * the erase call (MaskProcessor.runDetection) takes. Written from their callers (ImageProcessor,
 * TextRemovalTool).
 */

/** Wire detection over [file] (the remove_wire tool). */
suspend fun MaskProcessor.uploadImage(file: File): CustomResult<TextDetectionResponse> =
    safeApiCall { api.detectWireObjects(null, previewImagePart(file)) }

/** Text detection over [file] (the remove_text tool). */
suspend fun MaskProcessor.detectText(file: File): CustomResult<TextDetectionResponse> =
    safeApiCall { api.detectText(null, previewImagePart(file)) }

private fun previewImagePart(file: File): MultipartBody.Part =
    MultipartBody.Part.createFormData("original_preview_image", file.name, file.asRequestBody("image/jpeg".toMediaType()))

/**
 * Object scan over [file] (the remove_object tool), as [MaskProcessor.scan] does for the editor's
 * temp image: the objects found and the ids suggested for removal, under the new session's id.
 */
suspend fun MaskProcessor.scanImage(file: File): CustomResult<ObjectScan> =
    when (val result = safeApiCall { api.autoSuggestObjects(Locale.getDefault().language, null, previewImagePart(file)) }) {
        is CustomResult.Success -> CustomResult.Success(
            ObjectScan(result.data.sessionId, result.data.objects, result.data.suggestObjectIds.orEmpty())
        )
        is CustomResult.Error -> result
    }
