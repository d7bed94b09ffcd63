package melvovan

import app.image.BitmapUtils
import integrity.ApiService
import ixvelio.app.remove.network.model.CustomResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import remote.safeApiCall

/** The template categories the editor and the home lists load from the backend. */
class TemplateRepository(val apiService: ApiService) {
    /** The categories at [url], a full categories address with its paging query. */
    suspend fun fetchHomeCategories(url: String) = HomeCategoriesFetcherB(this, url).fetch()

    /** The template category [categoryId] with its templates. */
    suspend fun fetchCategory(categoryId: String) = HomeCategoriesFetcher(this, categoryId).fetch()

    /**
     * Uploads the editor's scan image (BitmapUtils.getScanImagePath) for text detection, or wire
     * detection when [service] is remove_wire, in a new session.
     */
    suspend fun scan(service: String?): CustomResult<TextScanResult> {
        val file = File(BitmapUtils.getScanImagePath())
        val session = MultipartBody.Part.createFormData("session_id", "")
        val image = MultipartBody.Part.createFormData(
            "original_preview_image", file.name, file.asRequestBody("image/jpeg".toMediaType())
        )
        val isWire = service == "remove_wire"
        val result = safeApiCall {
            if (isWire) apiService.detectWireObjects(session, image) else apiService.detectText(session, image)
        }
        return when (result) {
            is CustomResult.Success -> {
                val found = if (isWire) result.data.havingWire else result.data.havingText
                CustomResult.Success(TextScanResult(found == true, result.data.mask, service))
            }
            is CustomResult.Error -> result
        }
    }
}
