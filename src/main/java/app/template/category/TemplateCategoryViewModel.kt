package app.template.category

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.melvovan.home.BaseController
import integrity.ApiService
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import melvovan.TemplateRepository

/**
 * View model of one template category's screen (TemplateCategoryFragment): the category's
 * templates as loaded. Written from its callers, with the members they use.
 */
class TemplateCategoryViewModel(
    templateRepository: TemplateRepository,
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : BaseController(templateRepository, bitmapUtils, planRepository, context, apiService) {

    /** The categories the screen shows, as the fragment sets them. */
    val categoriesState: MutableStateFlow<List<MelvoVanHomeTemplateCategory>>
        get() = categoryFlow

    /** The same categories, read-only, as the fragment collects them. */
    val categorySource: StateFlow<List<MelvoVanHomeTemplateCategory>>
        get() = categoryFlow
}
