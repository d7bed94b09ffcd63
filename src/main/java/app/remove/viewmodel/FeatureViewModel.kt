package app.remove.viewmodel

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService

/**
 * Base of a feature screen's view model (restoration): the AI feature view model with the
 * feature's key (its error popups and credits come from [EditBackgroundUiState]).
 */
abstract class FeatureViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditBackgroundUiState(bitmapUtils, planRepository, context, apiService) {

    /** The feature's key ("restoration"). */
    abstract fun getFeatureKey(): String

    override fun featureKey(): String = getFeatureKey()
}
