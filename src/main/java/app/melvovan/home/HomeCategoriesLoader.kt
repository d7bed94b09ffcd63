/*
 * Loads one page of home categories into the controller's categories state, adding only ids that
 * are not already listed. While the request runs, the controller's nextPage is cleared and the
 * requested key is kept in pageKey. On failure that key is put back, so a retry asks for the same
 * page; on success nextPage takes the server's key. A missing network shows an error and returns
 * before loading starts.
 */
package app.melvovan.home

import app.ui.popup.NoConnectionPopupContent as NoNetworkError
import kotlinx.coroutines.delay
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import app.async.AppUtils as ContextUtils

class HomeCategoriesLoader(
    private val viewModel: BaseController,
) {
    /**
     * Holds the key being requested so a failure can restore it; it is reset to null after a
     * success.
     */
    private var pageKey: String? = null

    suspend fun load() {
        if (!ContextUtils.isNetworkAvailable(viewModel.context)) {
            viewModel.showError(NoNetworkError())
            return
        }
        viewModel.showLoading(true)
        var pagingKey = viewModel.nextPage
        // A null nextPage means the first page, which is requested with an empty key.
        if (pagingKey == null) {
            pagingKey = ""
        }
        viewModel.nextPage = null
        this.pageKey = pagingKey

        val result = viewModel.repository.fetchHomeCategories(pagingKey)
        if (result is CustomResult.Success) {
            val successData = result.data
            viewModel.nextPage = successData.nextPage
            val currentValue = viewModel.categories.value
            val mutableCategories = currentValue.toMutableList()
            val newCategories = successData.data ?: emptyList<Nothing>()

            // Only categories whose id is not in the current list are appended
            val missingCategories = ArrayList<MelvoVanHomeTemplateCategory>()
            // Only the list from before this page is checked: with ids [1,2] and a page of
            // [2,3,3], the result is [1,2,3,3].
            newCategories.forEach { newCategory ->
                val isMissing = mutableCategories.none { it.id == newCategory.id }
                if (isMissing) {
                    missingCategories.add(newCategory)
                }
            }
            mutableCategories.addAll(missingCategories)

            val state = viewModel.categories
            // Retries compareAndSet until the merged list is stored.
            while (true) {
                val value = state.value
                val newValue = mutableCategories
                if (state.compareAndSet(value, newValue)) {
                    break
                }
            }

            this.pageKey = null
            // Only on success is the loading indicator hidden after a one-second delay.
            delay(1000L)
            viewModel.hideLoading()
            return
        }
        // CustomResult is handled as Success or Error; any other result throws.
        if (result !is CustomResult.Error) {
            throw NoWhenBranchMatchedException()
        }
        viewModel.handleError(result)
        viewModel.nextPage = this.pageKey
        viewModel.hideLoading()
    }
}
