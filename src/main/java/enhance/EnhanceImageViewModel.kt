/*
 * Holds the enhance screen's state as StateFlows that the activity's collectors read, plus a
 * buffered channel of one-off actions exposed as a flow. The heavy work is handed to top-level
 * functions that receive this view model, such as processEnhance, resetEnhance, cropFace,
 * runEnhance and FaceCropCoroutine. uiState picks the path: in ModelDialog the whole image is
 * enhanced or reset, and in EnhanceManager faces are cropped or reloaded. stateJob holds the
 * current state coroutine and is cancelled before a new one is stored.
 */
package enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import common.AppServices
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService
import integrity.BrushMode
import integrity.EnhanceMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import enhance.AdResultCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AdditionFaceResponse
import app.remove.viewmodel.EditBackgroundUiState

class EnhanceImageViewModel(
    val dependencies: BitmapUtils,
    planRepository: PlanRepository,
    private val context3: Context,
    val enhanceRepository: ApiService,
    private val imageLoader: ImageLoader,
) : EditBackgroundUiState(dependencies, planRepository, context3, enhanceRepository) {

    override fun featureKey(): String = "enhance_image"

    /**
     * Read by updateFaceZoom, which turns every face id into a key of the zoom map.
     */
    internal var faces: List<AdditionFaceResponse> = emptyList()

    val originalImageState: MutableStateFlow<String?> = MutableStateFlow(null)
    val originalImageFlow: StateFlow<String?> = originalImageState.asStateFlow()
    val beforeImageState: MutableStateFlow<String?> = MutableStateFlow(null)
    val beforeImageFlow: StateFlow<String?> = beforeImageState.asStateFlow()
    /**
     * A StateFlow always holds a value, so this RewardedAdManager(3, emptyList()) reaches the
     * faces collector as soon as it starts.
     */
    val facesState: MutableStateFlow<RewardedAdManager> = MutableStateFlow(RewardedAdManager(3, emptyList()))
    val facesFlow: StateFlow<RewardedAdManager> = facesState.asStateFlow()
    val enhancedImageState: MutableStateFlow<String?> = MutableStateFlow(null)
    val enhancedImageFlow: StateFlow<String?> = enhancedImageState.asStateFlow()

    val selectableState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val selectableFlow: StateFlow<Boolean> = selectableState.asStateFlow()

    /**
     * With BUFFERED, sends do not suspend until the default buffer is full, and receiveAsFlow
     * hands each action to a single collector rather than broadcasting it.
     */
    internal val actionChannel = Channel<Any>(Channel.BUFFERED)
    val actionFlow: Flow<Any> = actionChannel.receiveAsFlow()

    var selectedFaceIndex: Int = 0
    private var loadingJob: Job? = null
    private var stateJob: Job? = null
    private var isFirstLoad: Boolean = false
    /**
     * Because the state starts as ModelDialog, a zoom change made before any onStateChanged call
     * takes the per-face zoom path.
     */
    private var uiState: AdResultCallback = ModelDialog

    internal var zoomLevel: Int = 1
    private val faceZoomMap: LinkedHashMap<String, Int> = LinkedHashMap()

    var resultImagePath: String = ""
    var sourceImagePath: String = ""
    var isProcessing: Boolean = false

    var zoomOptions: Map<Int, Int> = mapOf(2 to 2, 4 to 4)

    init {
        AppServices.getInstance().start()
        // Model loading runs on IO as soon as the view model is created.
        viewModelScope.launch(Dispatchers.IO) {
            loadModels()
        }
    }

    fun startEnhance(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            runEnhance(index, refreshBefore = false)
        }
    }

    /**
     * Hardware bitmaps are turned off so the pixels stay readable; a failed request or a drawable
     * that is not a BitmapDrawable returns null.
     */
    suspend fun loadBitmap(path: String): Bitmap? {
        val req = ImageRequest.Builder(context3)
            .data(path)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        val result = imageLoader.execute(req)
        val drawable = (result as? SuccessResult)?.drawable
        return (drawable as? BitmapDrawable)?.bitmap
    }

    /**
     * The EnhanceMode mode picks the enhancing text and any other mode picks the finishing text;
     * the previous message job is cancelled first.
     */
    private fun showLoadingStatus(mode: BrushMode) {
        val msgRes = if (mode == EnhanceMode) R.string.popup_loading_enhancing else R.string.popup_loading_finishing
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch(Dispatchers.IO) {
            emitLoadingMessage(msgRes)
        }
    }

    private suspend fun emitLoadingMessage(resId: Int) {}

    private suspend fun processEnhance(zoomMap: Map<Int, Int>) = processEnhance(this, zoomMap)

    private suspend fun reloadFaces(ui: EnhanceManager) = FaceCropCoroutine(this, ui)()

    /**
     * A ModelDialog reset is launched without being stored in stateJob, so a later change does not
     * cancel it; EnhanceManager cropping is stored; any other state is only recorded.
     */
    fun onStateChanged(state: AdResultCallback) {
        stateJob?.cancel()
        uiState = state
        if (state is ModelDialog) {
            viewModelScope.launch {
                resetEnhance()
            }
        } else if (state is EnhanceManager) {
            stateJob = viewModelScope.launch {
                cropFaces(state)
            }
        }
    }

    /**
     * Records the index as selectedFaceIndex, then either re-enhances or reloads faces according
     * to uiState.
     */
    fun updateFaceZoom(index: Int) {
        stateJob?.cancel()
        selectedFaceIndex = index
        val state = uiState
        if (state is ModelDialog) {
            // Every face gets the same zoom option.
            val map = faces.associateBy({ it.faceId!! }, { index })
            stateJob = viewModelScope.launch(Dispatchers.IO) {
                processEnhance(map)
            }
        } else if (state is EnhanceManager) {
            stateJob = viewModelScope.launch {
                reloadFaces(state)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadModels() = kotlinx.coroutines.coroutineScope { (LoadModelsCoroutine(this@EnhanceImageViewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
    private suspend fun resetEnhance() = resetEnhance(this)
    private suspend fun cropFaces(ui: EnhanceManager) = cropFace(this, ui)
    suspend fun runEnhance(index: Int, refreshBefore: Boolean): Unit = runEnhance(this, index, refreshBefore)
}
