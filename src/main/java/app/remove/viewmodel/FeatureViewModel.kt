package app.remove.viewmodel

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService

/** Base of a feature screen's view model (restoration): the editor view model with the feature's key. */
abstract class FeatureViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {

    /** The feature's key ("restoration"). */
    abstract fun getFeatureKey(): String
}
