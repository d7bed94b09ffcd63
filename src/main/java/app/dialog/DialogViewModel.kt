package app.dialog

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService

/**
 * View model of the app's dialogs, declared in the app module (kind 21 of the definition factory).
 * Written from its callers (the Koin definitions), which only construct it.
 */
class DialogViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService)
