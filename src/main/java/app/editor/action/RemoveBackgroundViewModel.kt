/*
 * Holds the state of the background-removal editor. uiState carries the request states that
 * RemoveBackgroundAction writes and UiEventHandler reads. dataState passes the saved "data"
 * template and a preferences flow through ProTemplateFilter to get a Boolean, which starts as
 * false. The init block launches the premium prompt coroutine once for each view model.
 * resolveUploadUri sends matching paths back through the upload helper with the current
 * templateId.
 */
package app.editor.action

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.async.AppUtils
import android.util.LruCache as SizedCache
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel as BaseViewModel
import app.editor.background.stateInScope
import ixvelio.app.remove.melvovan.data.template.Template as TemplateData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import melvovan.ImageUploadHelper
import integrity.ApiService
import java.util.LinkedHashSet
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState

class RemoveBackgroundViewModel(
    savedStateHandle: SavedStateHandle,
    @get:JvmName("getUploadHelper") val repository: ImageUploadHelper,
    bitmapUtils: BitmapUtils,
    planRepository : PlanRepository,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(bitmapUtils, planRepository, context, apiService) {

    val templateState = MutableStateFlow(SaveGalleryUiModel())

    /**
     * Holds up to 20 bitmaps keyed by string; with the default sizeOf each entry counts as one, so
     * past 20 the least recently used entry is evicted.
     */
    val cache =
        SizedCache<String, Bitmap>(20)

    /**
     * A LinkedHashSet keeps its keys in insertion order and ignores a key that is added twice.
     */
    val pendingSet =
        LinkedHashSet<String>()

    fun getFeatureName(): String = "remove_background"

    /** The loading dialog around a job (the base's t and p), under the names the editor's jobs call. */
    fun showLoading(cancelable: Boolean) = t(cancelable)
    fun hideLoading() = p()

    /**
     * Must be assigned before resolveUploadUri meets a matching path; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateId: String

    /** The layer editor's history, and the history steps at which the work was saved. */
    val undoRedo = LayerHistory()
    val savedStates = HashSet<UndoRedoLayerState?>()

    /**
     * Starts as EmptyState, and UiEventHandler sets it back to EmptyState after each result so
     * that a result is applied once.
     */
    val uiState = MutableStateFlow<EditorStateBase>(EmptyState)
    val dataState =
        stateInScope(
            combine(
                savedStateHandle.getStateFlow("data", null as? TemplateData?),
                AppUtils.createPreferencesFlow(),
                ProTemplateFilter() as suspend (TemplateData?, Boolean) -> Boolean
            ),
            false
        )

    init {
        viewModelScope.launch {
            ShowPremiumPromptCoroutine(this@RemoveBackgroundViewModel, null).invokeSuspend(Unit)
        }
    }

    suspend fun resolveUploadUri(uri: Uri): Uri? {
        val path = uri.path
        // Matching paths are uploaded again for the current template; others are returned as is
        if (path != null && android.support.v4.media.session.b_2.E(path)) {
            return repository.resolveCachedUri(uri, templateId)
        }
        return uri
    }
}
