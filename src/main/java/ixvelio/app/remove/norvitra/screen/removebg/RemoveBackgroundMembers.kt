package ixvelio.app.remove.norvitra.screen.removebg

import android.net.Uri
import app.ui.popup.UnknownErrorPopupContent
import app.ui.state.mutableErrorState
import app.ui.state.mutableLoadingState
import app.ui.state.mutableResultState
import app.ui.state.removeBackgroundAndProcess
import app.ui.state.showUnknownErrorPopup
import ixvelio.app.remove.norvitra.data.PassportTemplate
import passportremovebg.NorviTraRemoveBackgroundViewModel

/*
 * The members NorviTraRemoveBackgroundActivity calls on its view model, under the names it uses, on
 * PhotoEditorViewModel's flows and the upload of app.ui.state.
 */

/** The cut-out fitted to the template and saved, once it is ready. */
val NorviTraRemoveBackgroundViewModel.uiState get() = mutableErrorState

/** True when there is no cut-out (no image, or none came back). */
val NorviTraRemoveBackgroundViewModel.resultData get() = mutableLoadingState
val NorviTraRemoveBackgroundViewModel._resultData get() = mutableLoadingState

/** The photo worked on: the picked one (false), then the returned cut-out (true). */
val NorviTraRemoveBackgroundViewModel.imageSeg get() = mutableResultState

/** Shows the screen's loading (not cancelable) while [processing], else hides it. */
fun NorviTraRemoveBackgroundViewModel.setProcessing(processing: Boolean) {
    if (processing) t(false) else reportError()
}

fun NorviTraRemoveBackgroundViewModel.onNoImage() {
    setProcessing(false)
    showUnknownErrorPopup(UnknownErrorPopupContent())
}

suspend fun NorviTraRemoveBackgroundViewModel.removeBackground(uri: Uri, template: PassportTemplate) =
    removeBackgroundAndProcess(this, uri, template)
