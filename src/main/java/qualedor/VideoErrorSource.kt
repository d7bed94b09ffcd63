package qualedor

import app.ui.popup.DialogState
import app.ui.popup.ErrorPopupContent
import ixvelio.app.remove.R

/**
 * The retry action of a failed restoration video generation, shown as its error popup; the
 * screen's onErrorAction runs the generation again on [RELOAD]. Written from its callers
 * (GenerateVideoLambda, RestorationActivity).
 */
enum class VideoErrorSource : ErrorPopupContent, DialogState {
    RELOAD;

    override fun getRetryRes(): Int? = R.string.common_retry

    override fun getIconRes(): Int? = R.drawable.ic_connectivity_error

    override fun getCloseRes(): Int? = R.string.common_close

    override fun getTitleRes(): Int? = R.string.popup_error_unknown_title

    override fun getBodyRes(): Int = R.string.popup_error_unknown_body
}
