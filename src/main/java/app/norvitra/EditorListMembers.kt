package app.norvitra

import app.network.safeApiCall
import app.remove.viewmodel.handleError as showCallError
import app.ui.popup.ErrorPopupContent
import app.ui.popup.UnknownErrorPopupContent
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.ClothItem
import jg.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import retrofit2.Response

/*
 * The members the passport editor's view model and its list loaders call, under the names they use:
 * the backdrops (api fetchBackdrops: the sheets' backgrounds) and the clothes (fetchClothes) of
 * NorviTraViewModel, loaded when it starts.
 */

/** The backdrops, one sheet each on export. */
val NorviTraViewModel.passports: MutableStateFlow<List<ClothItem>> get() = clothesState

/** The clothes laid over the photo. */
val NorviTraViewModel.templates: MutableStateFlow<List<ClothItem>> get() = itemsState

suspend fun collectPassportResult(viewModel: NorviTraViewModel) = CollectPassportResult(viewModel)()

suspend fun collectTemplateResult(viewModel: NorviTraViewModel) = CollectTemplateResult(viewModel)()

/** A failed list call's popup (no connection, time-out, else unknown). */
fun NorviTraViewModel.handleError(error: CustomResult.Error) = showCallError(error)

/** One API call on the IO dispatcher, its answer wrapped (app.network.safeApiCall). */
suspend fun <T : Any> StringResources.withIoContext(block: suspend () -> Response<T>): CustomResult<T> =
    withContext(Dispatchers.IO) { safeApiCall(block) }

/** The passport editor's popups. */
object MakeupEvent {
    /** The photo of the sheet cannot be read. */
    @JvmField
    val ImageLoadFailed: ErrorPopupContent = UnknownErrorPopupContent()
}
