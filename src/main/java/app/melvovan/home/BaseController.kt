package app.melvovan.home

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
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

    fun setLoading(loading: Boolean) {
        uiState.value = loading
    }

    fun finishRefresh() {
        uiState.value = false
    }
}
