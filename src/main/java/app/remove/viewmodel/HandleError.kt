package app.remove.viewmodel

import app.ui.popup.NoConnectionPopupContent
import app.ui.popup.TimeoutPopupContent
import app.ui.popup.UnknownErrorPopupContent
import ixvelio.app.remove.network.model.CustomResult

/**
 * Shows the popup for a failed call: no connection (1600), time-out (1500), else unknown (as
 * BaseController and EditBackgroundUiState show it for their screens). Written from its callers
 * (PickerViewModel).
 */
fun EditorViewModel.handleError(error: CustomResult.Error) {
    showPopup(
        when (error.errorCode) {
            1600 -> NoConnectionPopupContent()
            1500 -> TimeoutPopupContent()
            else -> UnknownErrorPopupContent(null, null, 0x3C)
        }
    )
}
