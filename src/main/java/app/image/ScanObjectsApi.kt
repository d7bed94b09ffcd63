package app.image

import android.graphics.Bitmap
import integrity.ApiService
import ixvelio.app.remove.network.model.DetectObjectModel
import okhttp3.MultipartBody

/**
 * The object-removal scan calls of [ApiService] under the parameter names the scans pass
 * (the scan session and the preview image as form parts). Written from its callers.
 */
class ScanObjectsApi(private val api: ApiService) {
    suspend fun autoSuggestObjects(locale: String, sessionId: MultipartBody.Part?, originalPreviewImage: MultipartBody.Part?) =
        api.autoSuggestObjects(locale, sessionId, originalPreviewImage)

    suspend fun detectText(sessionId: MultipartBody.Part?, originalPreviewImage: MultipartBody.Part?) =
        api.detectText(sessionId, originalPreviewImage)
}

/** The scan calls of this processor's API. */
val MaskProcessor.scanObjectsApi: ScanObjectsApi
    get() = ScanObjectsApi(api)

/** [MaskProcessor.applyMasks] for this processor: each object gets its thumbnail cut from [sourceBitmap]. */
fun MaskProcessor.applyMasks(sourceBitmap: Bitmap, models: List<DetectObjectModel>, requiredLabels: Set<String>) =
    MaskProcessor.applyMasks(this, sourceBitmap, models, requiredLabels)
