package app.remove.viewmodel

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.ui.popup.DialogState
import app.ui.popup.NoConnectionPopupContent
import app.ui.popup.PopupContentMarker
import app.ui.popup.TimeoutPopupContent
import app.ui.popup.UnknownErrorPopupContent
import integrity.ApiService
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the one-image AI feature view models (AI skin, AI hair, enhance, remove background):
 * the credits state of [BaseCreditsViewModel], the feature's key as its screen name, and the
 * error popups they show. Written from its subclasses and their screens.
 */
abstract class EditBackgroundUiState(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : BaseCreditsViewModel(bitmapUtils, planRepository, context, apiService) {

    /** The feature's key ("ai_skin", "hair_ai", ...). */
    abstract fun featureKey(): String

    override fun getScreenName(): String = featureKey()

    /** Shows [content] in the screen's popup. */
    fun showError(content: PopupContentMarker) {
        @Suppress("UNCHECKED_CAST")
        (popupState as MutableStateFlow<Any?>).value = content
    }

    /**
     * Shows the popup for a failed call: no connection (1600) and time-out (1500) have their own;
     * any other code shows [fallback], the screen's retry action, when it is a popup itself (its
     * retry button hands it back to the screen), else the unknown-error popup.
     */
    fun handleError(errorCode: Int, fallback: DialogState) {
        showError(
            when (errorCode) {
                1600 -> NoConnectionPopupContent()
                1500 -> TimeoutPopupContent()
                else -> fallback as? PopupContentMarker ?: UnknownErrorPopupContent(null, null, 0x3C)
            }
        )
    }

    /** Shows the popup for a failed call without a retry action of the screen's own. */
    fun handleError(error: CustomResult.Error) {
        showError(
            when (error.errorCode) {
                1600 -> NoConnectionPopupContent()
                1500 -> TimeoutPopupContent()
                else -> UnknownErrorPopupContent(null, null, 0x3C)
            }
        )
    }
}
