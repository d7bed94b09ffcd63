/*
 * Holds the editor screen's state: the shown image's uri, service, template, filter, adjustment
 * and sticker state live in editorStateFlow. setEditedImage receives every new image result,
 * updates that state, pushes one EditorAction onto the undo stack and clears the redo stack. undo
 * pops that history and restores the previous action's state. The init block seeds the state from
 * the saved result uri and service, then launches the observers and, when the device config
 * enables it, text detection. Filters and adjustments stay as state until resolveResultUri renders
 * them into a new image uri for saving.
 */
package app.editor.background

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ai.edit.AssistantResponseParser
import app.image.AppConfig
import app.image.BitmapUtils
import app.image.MaskProcessor
import app.image.MediaRepository
import app.image.PlanRepository
import app.util3.Utils
import app.ui.callbacks.ActionCallback2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.async.booleanOrFalse
import integrity.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.ImageHandle
import remote.safeApiCall
import app.media.MediaKind as ModelSelectionState
import melvovan.TemplateRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.ViewIdList
import ixvelio.app.remove.screen.editor.stickers.StickerTab as StickerTabItem
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.picker.PickerSourceCallbacks
import ixvelio.app.remove.melvovan.data.template.Template
import kotlin.collections.lastOrNull as peekOrNull
import ixvelio.app.remove.domain.model.ToolGroup
import app.remove.viewmodel.EditorViewModel as BaseEditorViewModel
import app.remove.viewmodel.AppStartupJob
import viewmodel.UsageCheckTask

/**
 * Picker callbacks are forwarded to delegate; the bitmap, plan, context and API dependencies go to
 * the base view model.
 */
class EditorViewModel(
    private val savedStateHandle: SavedStateHandle,
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
    val historyStack: AdjustItemModel,
    val imageRepository: TemplateRepository,
    val editorRepository: MaskProcessor,
    val configRepository: MediaRepository,
    private val delegate: PickerSourceCallbacks,
    val cacheRepository: AssistantResponseParser,
) : BaseEditorViewModel(
    bitmapUtils,
    planRepository,
    context,
    apiService,
), PickerSourceCallbacks by delegate {

    val adjustments = EditorAdjustments()

    /**
     * Each asset state starts as an empty list until its source flow emits.
     */
    val editorState =
        stateInScope(flow(EditorEventSource()), emptyList())
    val toolState =
        stateInScope(flow(ToolStateSource()), emptyList())
    val lutState =
        stateInScope(flow(LutStateSource()), emptyList())
    /**
     * The sticker tabs come from a single loadStickers call, which falls back to the bundled
     * stickers when the request fails.
     */
    val stickerState =
        stateInScope(flow { StateFlowForwarder(this@EditorViewModel).emitTo(this) }, emptyList())
    var stickerJob: Job? = null

    /**
     * loadStickersIfNeeded stops once this is EmptyState; InitialUiState still lets the load run.
     */
    val uiState = MutableStateFlow<EditorAssetsState>(InitialUiState)
    /**
     * uri is a getter over savedStateHandle, so reading it here works even though it is declared
     * further down; it throws when the saved state has no uri.
     */
    val editorStateFlow = MutableStateFlow(EditorUiState(uri))

    /**
     * Undo and redo button flags, refreshed from the stack sizes by updateUndoState.
     */
    val undoState = MutableStateFlow(EditorToolState())
    val bitmapState = MutableStateFlow(SaveUiState())
    val templateState = MutableStateFlow(RemoveTextWireUiState())
    val pendingState = MutableStateFlow<QuotasResponse?>(null)
    /**
     * With no replay, one buffered slot and DROP_OLDEST, emitting never suspends; a pending signal
     * is replaced by a newer one when the slot is full.
     */
    val actionChannel = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val assistantState = MutableStateFlow(AssistantUiState())
    /**
     * Read-only view of assistantState, collected by AssistantUiCollector.
     */
    val toolGroupFlow = assistantState.asStateFlow()

    var loadedImage: ImageHandle? = null

    val dispatcherScope by lazy(ActionCallback2(20))

    var isLoading = false
    /**
     * Holds the text detection job from init; it stays null when the device config does not enable
     * text detection.
     */
    var initJob: Job? = null
    /** The running image load a picked image waits for (ShowPickerTask), and the picker's results (CollectPickerTask). */
    var loadJob: Job? = null
    val pickerHandler = picker.PickerHandler()
    /**
     * No buffer: emit waits for current collectors, and an event emitted while nothing collects is
     * dropped.
     */
    val eventChannel = MutableSharedFlow<EditorEvent>()
    @get:JvmName("getEditorEventFlow")
    val eventFlow = eventChannel.asSharedFlow()
    val _scanStatus = MutableStateFlow<TextScanStatus?>(null)

    /** The template menu's categories: the first page of the template categories, empty when the request fails. */
    val templateList = flow {
        val result = imageRepository.fetchHomeCategories("")
        // A success whose inner data is null also gives an empty list.
        emit(if (result is CustomResult.Success) result.data.data.orEmpty() else emptyList())
    }

    // The save's names (saveImageResult, composeMaskedBitmap) for the states above and the base's.
    internal val _bitmapState get() = bitmapState
    internal val _editorStateFlow get() = editorStateFlow
    internal val _watermarkState get() = watermarkState
    internal val _bottomSheet = SaveLoadingSheet(this)

    /** A failed save's popup (the base's error popup state). */
    internal fun showSaveDonePopup(content: app.ui.popup.ErrorPopupContent) = o(content)

    companion object {
        /** The image the save starts from: the edited image with its filter and adjustments applied. */
        internal suspend fun getCurrentSourceBitmapUri(viewModel: EditorViewModel): Uri? = viewModel.resolveResultUri()
    }

    /** The error popup for [errorCode] with [retry] as its retry action (the base's m). */
    suspend fun handleError(errorCode: Int, retry: app.ui.popup.DialogState): Any? = m(errorCode, retry)

    init {
        // Text detection runs on the IO dispatcher only when the device config enables it.
        val aiTextDetection = AppConfig.getOneDeviceConfig().textDetection
        if (aiTextDetection?.enable.booleanOrFalse) {
            initJob = viewModelScope.launch(Dispatchers.IO, block = TextDetectionTask(this))
        }
        val photoServices = AppConfig.getServices().filter { it.mediaType == ModelSelectionState.PHOTO }
        val resultUri: Uri? = savedStateHandle["result_uri"]
        val resultService: String? = savedStateHandle["service"]
        val matchedService = photoServices.firstOrNull { it.service == resultService }
        editorStateFlow.update {
            // selectedService is set only when no result uri was saved and the saved service name
            // matches a photo service; any saved result_uri leaves it null, and the uri falls back
            // to the original image.
            it.copy(
                uri = resultUri ?: this@EditorViewModel.uri,
                selectedService = if (resultUri == null && matchedService != null) matchedService else null,
                isLimited = false,
            )
        }

        if (resultUri != null) {
            // A saved result goes through setEditedImage, so it is pushed onto the undo stack like
            // any other edit.
            setEditedImage(resultUri, resultService)
        }

        viewModelScope.launch(block = EditorStateObserver(this))
        viewModelScope.launch(block = EditorEventObserver(this))
        viewModelScope.launch(block = AppStartupJob(this))
    }

    /**
     * The original image; undo falls back to it when the history has no earlier uri.
     */
    val uri: Uri
        get() = requireNotNull(savedStateHandle.get<Uri>("uri"))

    fun loadStickersIfNeeded() {
        if (uiState.value is EmptyState) return
        viewModelScope.launch(block = LoadEditorAssetsTask(this))
    }

    fun applyBitmap(bitmap: Bitmap?) {
        viewModelScope.launch(block = ApplyBitmapTask(bitmap, this))
    }

    /**
     * The filter is stored with the current uri as its base, the uri itself stays the same, and
     * the change is recorded under the service "filters", so it becomes an undo step.
     */
    fun setFilter(item: LUTItem?, intensity: Float) {
        val before = editorStateFlow
        val nextFilterState = FilterState(item, intensity, before.value.uri)
        setEditedImage(editorStateFlow.value.uri, "filters", filterState = nextFilterState)
    }

    fun setService(service: String?) {
        editorStateFlow.update { it.copy(service = service) }
        templateState.update { it.copy(selectedService = service) }
    }

    fun setTemplate(template: Template?) {
        editorStateFlow.update { it.copy(lastTemplate = template) }
    }

    /**
     * Choosing the group that is already selected does nothing; otherwise SelectToolGroupTask runs
     * in viewModelScope.
     */
    fun selectToolGroup(toolGroup: ToolGroup) {
        if (assistantState.value.selectedToolGroup == toolGroup) return
        viewModelScope.launch(block = SelectToolGroupTask(this, toolGroup))
    }

    /**
     * True only when the editor is marked limited, the daily-limit config lists the service, and
     * the service is remove_text or remove_wire; remove_background, for example, is never limited
     * here even when listed.
     */
    fun isServiceLimited(service: String): Boolean {
        if (editorStateFlow.value.isLimited) {
            val limitedServices = AppConfig.getDailyLimitUsageConfig().limitUsageServices
            if (limitedServices?.contains(service).booleanOrFalse
                && (service == "remove_text" || service == "remove_wire")
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Expects a non-empty undo stack, which undoEnabled reports. Moves the newest action to the
     * redo stack and restores the state of the action now on top.
     */
    fun undo() {
        val action = historyStack.undoStack.pop()
        historyStack.redoStack.push(action)
        val undoAction = historyStack.undoStack.peekOrNull()
        // An action without a uri, or no action left at all, falls back to the original uri; with
        // no action the template, filter, adjustment and sticker state all become null.
        val newUri = if (undoAction?.uri == null) uri else undoAction.uri!!
        val removedImageData = undoAction?.removedImageData
        val template = undoAction?.appliedTemplate
        val filterState = undoAction?.filterState
        val viewIds = undoAction?.stickerState
        val adjustState = undoAction?.adjustState
        editorStateFlow.update {
            it.copy(
                uri = newUri,
                removedImageData = removedImageData,
                template = template,
                filterState = filterState,
                adjustState = adjustState,
                viewIds = viewIds,
            )
        }

        // Restores the assistant state saved with that action; without one, only the selected tool
        // group is cleared.
        val assistantUiState = undoAction?.assistantUiState
        if (assistantUiState != null) {
            assistantState.update { assistantUiState }
        } else {
            assistantState.update { it.copy(selectedToolGroup = null) }
        }
        updateUndoState()
        // With no action left this sets the service to null in both editor and template state.
        setService(undoAction?.service)
        clearTemplateState()
    }

    /**
     * Called after each change to the stacks so the buttons follow them.
     */
    fun updateUndoState() {
        undoState.update {
            it.copy(
                undoEnabled = historyStack.undoStack.isNotEmpty(),
                redoEnabled = historyStack.redoStack.isNotEmpty(),
            )
        }
    }

    fun resetState() {
        editorStateFlow.update { it.copy(selectedService = null) }
    }

    fun clearTemplateState() {
        templateState.update { RemoveTextWireUiState() }
    }

    internal suspend fun loadStickers(): List<StickerTabItem> {
        // The network is tried first; on Error the bundled R.raw.editor_stickers file is parsed
        // instead.
        val result = safeApiCall { ConfigFetcher(this@EditorViewModel).fetch() }
        val stickerResponse = when (result) {
            is CustomResult.Success -> result.data
            is CustomResult.Error -> {
                // Fall back to the stickers bundled with the app
                val content =
                    Utils.readRawResourceText(context.resources, R.raw.editor_stickers)
                try {
                    // A parse failure gives null, which ends as an empty tab list below.
                    Gson().fromJson<EditorSticker>(content, object : TypeToken<EditorSticker>() {}.type)
                } catch (_: Exception) {
                    null
                }
            }
        }
        // A null response or missing stickerTab gives an empty list; every tab gets resId -1.
        return stickerResponse?.stickerTab?.map { mainTab ->
            StickerTabItem(
                iconUrl = mainTab.iconUrl,
                stickers = mainTab.stickers.map { sticker ->
                    StickerItem(sticker)
                },
                resId = -1,
            )
        }.orEmpty()
    }

    /**
     * Groups LUTs by category in first-seen order with a divider after each group, then drops the
     * trailing divider. For example, items a1(A), b1(B), a2(A) give a1, a2, divider(A), b1. An
     * empty list stays empty because removeLastOrNull returns null on it.
     */
    internal fun updateLutItems(luts: List<LUTItem>) {
        val sortedLuts = mutableListOf<LUTItem>()
        val categories = luts.map { it.category }.distinct()
        for (category in categories) {
            val items = luts.filter { it.category == category }
            sortedLuts.addAll(items)
            sortedLuts.add(LUTItemFactory.createDividerItem(category))
        }
        sortedLuts.removeLastOrNull()
        editorStateFlow.update {
            it.copy(filterTabs = sortedLuts)
        }
    }

    /**
     * Returns the current uri unchanged when neither a filter item nor an adjustment is set; a
     * filter state with a null item counts as no filter.
     */
    internal suspend fun resolveResultUri(): Uri {
        var resultUri = editorStateFlow.value.uri
        val filterState = editorStateFlow.value.filterState
        val filterLutItem = filterState?.filterItem
        val adjustState = editorStateFlow.value.adjustState

        if (filterLutItem != null || adjustState != null) {
            resultUri =
                withContext(
                    Dispatchers.IO,
                ) { generateMaskUri(this@EditorViewModel, filterLutItem, adjustState, filterState) ?: resultUri }
        }

        return resultUri
    }

    /**
     * Every call pushes exactly one EditorAction and clears the redo stack, so a new edit discards
     * any redo history.
     */
    fun setEditedImage(
        updatedUri: Uri,
        service: String?,
        filterState: FilterState? = null,
        adjustState: AdjustState? = null,
        viewIds: ViewIdList? = null,
    ) {
        val hasTemplate = editorStateFlow.value.lastTemplate != null

        // A remove_background result with a chosen template moves lastTemplate into template and
        // keeps removedImageData, filter, adjustment and sticker state; the action records all of
        // them.
        if (service == "remove_background" && hasTemplate) {
            // The chosen template becomes the applied one
            editorStateFlow.update {
                it.copy(
                    uri = updatedUri,
                    service = service,
                    template = editorStateFlow.value.lastTemplate,
                    lastTemplate = null,
                )
            }
            val editorAction = EditorAction(
                uri = updatedUri,
                service = service,
                assistantUiState = assistantState.value,
                removedImageData = editorStateFlow.value.removedImageData,
                appliedTemplate = editorStateFlow.value.template,
                filterState = editorStateFlow.value.filterState,
                adjustState = editorStateFlow.value.adjustState,
                stickerState = editorStateFlow.value.viewIds,
            )
            historyStack.undoStack.push(editorAction)
            historyStack.redoStack.clear()
        } else {
            // Any other result drops removed-image data and both templates; filter, adjustment and
            // sticker state are replaced only by non-null arguments.
            editorStateFlow.update {
                it.copy(
                    uri = updatedUri,
                    service = service,
                    removedImageData = null,
                    lastTemplate = null,
                    template = null,
                    filterState = filterState ?: it.filterState,
                    adjustState = adjustState ?: it.adjustState,
                    viewIds = viewIds ?: it.viewIds,
                )
            }
            // removedImageData and template are not passed because both were just cleared from the
            // state; a null service is stored as an empty string.
            val editorAction = EditorAction(
                uri = updatedUri,
                service = service.orEmpty(),
                assistantUiState = assistantState.value,
                filterState = editorStateFlow.value.filterState,
                adjustState = editorStateFlow.value.adjustState,
                stickerState = editorStateFlow.value.viewIds,
            )
            historyStack.undoStack.push(editorAction)
            historyStack.redoStack.clear()
        }

        // Template state survives only remove_text and remove_wire results.
        if (service != "remove_text" && service != "remove_wire") {
            clearTemplateState()
        }

        updateUndoState()

        if (service != null) {
            val limitedServices = AppConfig.getDailyLimitUsageConfig().limitUsageServices
            // A usage check runs only for services listed in the daily-limit config.
            if (limitedServices?.contains(service).booleanOrFalse) {
                viewModelScope.launch(block = UsageCheckTask(this, "editor_preview"))
            }
        }

        // The action pushed above already holds the assistant state from before this reset, so
        // undo can restore it.
        if (service != "assistant") {
            assistantState.update { AssistantUiState() }
        }
    }
}
