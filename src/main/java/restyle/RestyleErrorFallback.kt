package restyle

import app.ui.popup.DialogState
import app.ui.popup.ErrorPopupContent
import ixvelio.app.remove.R

/**
 * The error popup of a failed restyle style list load; its retry button hands this action back to
 * the screen (onErrorAction), which loads the styles again. Written from its callers.
 */
object RestyleErrorFallback : ErrorPopupContent, DialogState {
    override fun getRetryRes(): Int? = R.string.common_retry

    override fun getIconRes(): Int? = R.drawable.ic_connectivity_error

    override fun getCloseRes(): Int? = R.string.common_close

    override fun getTitleRes(): Int? = R.string.popup_error_unknown_title

    override fun getBodyRes(): Int = R.string.popup_error_unknown_body
}
