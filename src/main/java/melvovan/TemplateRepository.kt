package melvovan

import integrity.ApiService

/** The template categories the editor and the home lists load from the backend. */
class TemplateRepository(val apiService: ApiService) {
    /** The categories at [url], a full categories address with its paging query. */
    suspend fun fetchHomeCategories(url: String) = HomeCategoriesFetcherB(this, url).fetch()

    /** The template category [categoryId] with its templates. */
    suspend fun fetchCategory(categoryId: String) = HomeCategoriesFetcher(this, categoryId).fetch()
}
