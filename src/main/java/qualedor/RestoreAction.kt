package qualedor

import app.ui.popup.DialogState
import app.ui.popup.ErrorPopupContent
import ixvelio.app.remove.R

/**
 * A retry action of the restoration screen, shown as the error popup of a failed restore; its
 * retry button hands the action back to the screen (onErrorAction). Written from its callers
 * (RestoreErrorAction, RestoreImageLambda, RestorationActivity).
 */
abstract class RestoreAction : ErrorPopupContent, DialogState {
    override fun getRetryRes(): Int? = R.string.common_retry

    override fun getIconRes(): Int? = R.drawable.ic_connectivity_error

    override fun getCloseRes(): Int? = R.string.common_close

    override fun getTitleRes(): Int? = R.string.popup_error_unknown_title

    override fun getBodyRes(): Int = R.string.popup_error_unknown_body
}
