package app.calterix

import android.graphics.Bitmap
import app.ui.popup.ErrorPopupContent
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/*
 * The passport preview's retouch (auto light) under the names its jobs use: the view model keeps
 * the loaded image as sourceBitmap, the auto-light switch as mirrored, its strength as period and the
 * published image in _result (ApplyRetouchContinuation, FilterCompositeContinuation and
 * LoadBitmapContinuation read them as noFilterBitmap, pending, size and _resultState3), and the
 * jobs it launches as classes. Written from those callers and NorviTraEditorPreviewActivity.
 */

/** The retouch call (api/retouch/v1/) as the view model launches it. */
class ApplyRetouchContinuation(
    private val viewModel: NorviTraRemovedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyRetouchContinuation()
}

/** The composite of the retouched image over the source at the chosen strength, as the view model launches it. */
class FilterCompositeContinuation(
    private val viewModel: NorviTraRemovedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.filterCompositeContinuation()
}

/** Auto light at [strength] (0..100): mirror under the name the adjust menu calls. */
fun NorviTraRemovedViewModel.startProcessing(strength: Int) = mirror(strength)

var NorviTraRemovedViewModel.noFilterBitmap: Bitmap
    get() = sourceBitmap
    set(value) {
        sourceBitmap = value
    }

var NorviTraRemovedViewModel.pending: Boolean
    get() = mirrored
    set(value) {
        mirrored = value
    }

val NorviTraRemovedViewModel.size: Int get() = period

@Suppress("UNCHECKED_CAST")
val NorviTraRemovedViewModel._resultState3: MutableStateFlow<Bitmap?> get() = _result as MutableStateFlow<Bitmap?>

val NorviTraRemovedViewModel.data: NorviTraRemovedImageData get() = imageData

/** The loading dialog (t), its end (p) and the error popup (o) under the names the jobs call. */
fun NorviTraRemovedViewModel.showLoading(cancelable: Boolean) = t(cancelable)

fun NorviTraRemovedViewModel.hideLoading() = p()

fun NorviTraRemovedViewModel.showError(content: ErrorPopupContent) = o(content)
