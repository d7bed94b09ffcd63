package app.ui.state

import android.graphics.Bitmap
import app.image.AppConfig
import app.remove.viewmodel.handleError
import app.ui.popup.ErrorPopupContent
import ixvelio.app.remove.data.RemoveBgConfig
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The members the passport upload (removeBackgroundAndProcess, processPassportPhoto) calls, under the
 * names it uses, on PhotoEditorViewModel's flows and on the base view model's popups and loading.
 */

/** The photo shown while it is worked on, and whether it is the returned cut-out. */
@Suppress("UNCHECKED_CAST")
internal val PhotoEditorViewModel.mutableResultState: MutableStateFlow<Pair<Bitmap?, Boolean>?>
    get() = _resultState as MutableStateFlow<Pair<Bitmap?, Boolean>?>

/** True when the upload came back with no cut-out. */
@Suppress("UNCHECKED_CAST")
internal val PhotoEditorViewModel.mutableLoadingState: MutableStateFlow<Boolean>
    get() = _loadingState as MutableStateFlow<Boolean>

/** The cut-out fitted to the template, saved for the next screen. */
@Suppress("UNCHECKED_CAST")
internal val PhotoEditorViewModel.mutableErrorState: MutableStateFlow<NorviTraRemovedImageData?>
    get() = _errorState as MutableStateFlow<NorviTraRemovedImageData?>

internal fun PhotoEditorViewModel.showUnknownErrorPopup(content: ErrorPopupContent) = showPopup(content)

/** The upload is over: the loading goes. */
internal fun PhotoEditorViewModel.reset() = reportError()

internal val AppConfig.removeBgConfig: RemoveBgConfig get() = getRemoveBgConfig()

/** A failed upload's popup (no connection, time-out, else unknown). */
internal fun removeBgFailed(viewModel: PhotoEditorViewModel, error: CustomResult.Error) = viewModel.handleError(error)

/** The popup when the fitted photo cannot be saved. */
internal val SaveImageErrorPopup: ErrorPopupContent get() = ErrorPopupStrings.INSTANCE
