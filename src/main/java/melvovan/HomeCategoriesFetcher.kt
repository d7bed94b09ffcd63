/*
 * Fetches home categories from the repository's API service with the stored key and a null second
 * argument, returns errors unchanged, and rebuilds a success with thumbnail URLs updated, a null
 * list treated as empty, and nextPage kept.
 */
package melvovan

import jg.StringResources
import mw.ImagePathConfig
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse

class HomeCategoriesFetcher(
    private val source: TemplateRepository,
    private val key: String,
) {

    suspend fun fetch() = when (val result = StringResources.safeApiCall {
        source.apiService.fetchHomeCategories(key, null)
    }) {
        is CustomResult.Error -> result
        is CustomResult.Success -> CustomResult.Success(
            data = MelvoVanHomeCategoryResponse(
                data = ImagePathConfig.updateThumbnailUrl(result.data.data ?: emptyList()),
                nextPage = result.data.nextPage
            )
        )
    }
}
