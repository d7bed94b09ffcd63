package app.melvovan.home

import an.r_2
import errors.NoNetworkError
import kotlinx.coroutines.delay
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import utils.ContextUtils

class HomeCategoriesLoader(
    private val viewModel: BaseController,
) {
    private var pageKey: String? = null

    suspend fun load() {
        if (!ContextUtils.isNetworkAvailable(v8.f_2.R())) {
            viewModel.showError(NoNetworkError())
            return
        }
        viewModel.showLoading(true)
        var pagingKey = viewModel.nextPage
        if (pagingKey == null) {
            pagingKey = ""
        }
        viewModel.nextPage = null
        this.pageKey = pagingKey

        val result = viewModel.repository.fetch(pagingKey)
        if (result is CustomResult.Success) {
            val successData = result.getData()
            viewModel.nextPage = successData.getNextPage()
            val currentValue = viewModel.categories.getValue()
            val mutableCategories = r_2.G1(currentValue)
            val newCategories = successData.getData() ?: emptyList<Nothing>()

            // Only categories whose id is not in the current list are appended
            val missingCategories = ArrayList<MelvoVanHomeTemplateCategory>()
            newCategories.forEach { newCategory ->
                val isMissing = mutableCategories.none { it.getId() == newCategory.getId() }
                if (isMissing) {
                    missingCategories.add(newCategory)
                }
            }
            mutableCategories.addAll(missingCategories)

            val state = viewModel.categories
            while (true) {
                val value = state.getValue()
                val newValue = mutableCategories
                if (state.j(value, newValue)) {
                    break
                }
            }

            this.pageKey = null
            delay(1000L)
            viewModel.hideLoading()
            return
        }
        if (result !is CustomResult.Error) {
            throw NoWhenBranchMatchedException()
        }
        viewModel.handleError(result)
        viewModel.nextPage = this.pageKey
        viewModel.hideLoading()
    }
}
