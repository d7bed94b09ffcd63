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
    companion object {
        /** The first page of the categories (the paging query TemplateCategoriesLoader also asks for). */
        const val FIRST_PAGE = "api/templates/v1/categories?page=0&page_size=10"
    }

    /**
     * The categories at [url], a categories address with its paging query (the next-page URL of the
     * page before); an empty [url] (HomeCategoriesLoader's first page) asks for the first page.
     */
    suspend fun fetchHomeCategories(url: String) = HomeCategoriesFetcherB(this, url.ifEmpty { FIRST_PAGE }).fetch()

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
