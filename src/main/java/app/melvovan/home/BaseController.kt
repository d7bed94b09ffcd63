package app.melvovan.home

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import androidx.lifecycle.viewModelScope
import app.remove.viewmodel.EditorViewModel
import app.ui.popup.ErrorPopupContent
import app.ui.popup.NoConnectionPopupContent
import app.ui.popup.TimeoutPopupContent
import app.ui.popup.UnknownErrorPopupContent
import ixvelio.app.remove.network.model.CustomResult
import integrity.ApiService
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import melvovan.TemplateRepository

/**
 * Base of the template home view models (the list and the category screens): the template
 * categories shown and whether they are loading. Written from its callers (BaseTemplateFragment,
 * TemplateListFragment, TemplateCategoryFragment, the Koin definitions), with the members they use.
 */
open class BaseController(
    val repository: TemplateRepository,
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {

    /** The template categories shown, in the order they were loaded. */
    val categoryFlow = MutableStateFlow<List<MelvoVanHomeTemplateCategory>>(emptyList())

    /** Whether the categories are loading; the fragments collect it. */
    val uiState = MutableStateFlow(false)

    /** The same list under the name [HomeCategoriesLoader] reads it by. */
    val categories get() = categoryFlow

    /** The paging address of the next categories page; null while a page loads or when none is left. */
    var nextPage: String? = null

    /** Loads the next page of categories. */
    fun loadTemplates() {
        viewModelScope.launch { HomeCategoriesLoader(this@BaseController).load() }
    }

    fun showLoading(loading: Boolean) = setLoading(loading)

    fun hideLoading() = finishRefresh()

    fun showError(content: ErrorPopupContent) = showPopup(content)

    /** Shows the popup for a failed call: no connection (1600), time-out (1500), else unknown. */
    fun handleError(error: CustomResult.Error) {
        showPopup(
            when (error.errorCode) {
                1600 -> NoConnectionPopupContent()
                1500 -> TimeoutPopupContent()
                else -> UnknownErrorPopupContent(null, null, 0x3C)
            }
        )
    }

    fun setLoading(loading: Boolean) {
        uiState.value = loading
    }

    fun finishRefresh() {
        uiState.value = false
    }
}
