/*
 * Loads the first page of template categories (page 0, ten items) into templateCategoriesState and
 * sets the loading state before the request. An error sets the failed state. A success stores the
 * returned list, or an empty list when the response carries none.
 */
package app.editor.background

import app.core.AppContextHolder
import app.retrofit.AdContext
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

suspend fun EditorViewModel.loadTemplateCategories() {
    templateCategoriesState.update { CategoriesLoading }
    val url = AdContext.baseUrl(AppContextHolder.get()) + "api/templates/v1/categories" + "?page=0&page_size=10"
    val result = templateRepository.fetchHomeCategories(url)
    when (result) {
        is CustomResult.Error -> templateCategoriesState.update { CategoriesFailed }
        is CustomResult.Success -> templateCategoriesState.update {
            CategoriesLoaded(result.data.data ?: emptyList())
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
