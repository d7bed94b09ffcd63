package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import app.ui.popup.ErrorPopupContent
import ixvelio.app.remove.R

/**
 * Error popups of the background generation screen. EMPTY: no template came back; it has no retry
 * button, so closing it runs onErrorDismissed, where BackgroundGenerationActivity finishes.
 * Written from its callers, with the unknown-error popup's texts.
 */
enum class ModelSelectionState : ErrorPopupContent {
    EMPTY;

    override fun getRetryRes(): Int? = null

    override fun getIconRes(): Int? = R.drawable.ic_connectivity_error

    override fun getCloseRes(): Int? = R.string.common_close

    override fun getTitleRes(): Int? = R.string.popup_error_unknown_title

    override fun getBodyRes(): Int = R.string.popup_error_unknown_body
}
