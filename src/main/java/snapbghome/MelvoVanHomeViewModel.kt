package snapbghome

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.melvovan.home.BaseController
import integrity.ApiService
import melvovan.TemplateRepository
import process.ProcessRepository

/**
 * View model of the template home, declared in the app module (kind 9). Written from its callers
 * (the Koin definitions), which only construct it.
 */
class MelvoVanHomeViewModel(
    templateRepository: TemplateRepository,
    val processRepository: ProcessRepository,
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : BaseController(templateRepository, bitmapUtils, planRepository, context, apiService)
