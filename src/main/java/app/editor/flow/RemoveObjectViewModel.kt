/*
 * Drives the remove-object editor: it loads the working bitmap, launches object scans and erase
 * requests, and records each erase in undo and redo stacks. State leaves through actionStateFlow
 * for request status, uiModelFlow for the screen model, maskBitmapFlow for the shown bitmap, and
 * editFlow for the running list of erased ids. The constructor loads the bitmap synchronously,
 * then starts InitialStateCollector and ActionStateCollector in viewModelScope.
 */
package app.editor.flow

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.async.AppUtils
import app.async.BitmapUtils as AsyncBitmapUtils
import app.image.AppConfig
import app.image.BitmapUtils
import app.image.HistoryStacks
import app.image.MaskProcessor
import app.image.PlanRepository
import app.image.PreviewConfig
import app.remove.viewmodel.BaseCreditsViewModel as BaseRemoveViewModel
import app.removebg.state.CompletedState
import app.removebg.state.ErrorState
import app.removebg.state.ExportState2
import app.removebg.state.IdleState
import app.removebg.state.NoNetworkState
import ec.Analytics
import integrity.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rt.EraseHistoryItem
import ixvelio.app.remove.network.model.EraseObjectResponse

class RemoveObjectViewModel(
    private val repository: BitmapUtils,
    private val analyticsTracker: PlanRepository,
    context: Context,
    private val settingsStore: ApiService,
    val imageStore: MaskProcessor,
    val resolutionLimiter: PreviewConfig,
    val editHistory: HistoryStacks,
) : BaseRemoveViewModel(repository, analyticsTracker, context, settingsStore) {
    var activeJob: Job? = null

    /**
     * Grows with every applied erase and is not cleared here; editFlow gets copies, so collectors
     * never see later additions.
     */
    val accumulatedSelectedIds = mutableListOf<String>()
    val actionStateFlow = MutableStateFlow<ExportState2>(IdleState)
    val uiModelFlow = MutableStateFlow(RemoveObjectUiModel())

    /**
     * No replay or buffer: emit suspends until every current subscriber takes the list, and a list
     * emitted with no subscriber is lost.
     */
    private val _editFlow = MutableSharedFlow<List<String>>()
    val editFlow = _editFlow.asSharedFlow()
    /** The erased objects' ids as the undo and reset (UndoMaskCoroutine, ResetSessionCoroutine) send them. */
    internal val editEventChannel get() = _editFlow
    var isInitialState: Boolean = true
    /**
     * Null until applyBitmap receives a non-null bitmap; a null bitmap never replaces one already
     * shown.
     */
    private val maskBitmapState = MutableStateFlow<Bitmap?>(null)
    val maskBitmapFlow = maskBitmapState.asStateFlow()
    var cachedSessionId: String? = null
    /** The object scan goes through the image store (MaskProcessor.scan). */
    val scanRepository: MaskProcessor get() = imageStore
    var lastEnhancedBitmap: Bitmap? = null
    /** Set after the first object scan: the next erase's result image is fetched ahead. */
    var isPending: Boolean = false

    /**
     * Read once at construction. Enhance needs enableEnhance, then either ensureSynced() or an
     * unset disableEnhanceFreeUser; ensureSynced is called only when enableEnhance holds.
     */
    val isEnhanceEnabled = AppConfig.getRemoveObjectConfig().run {
        AppUtils.booleanOrFalse(enableEnhance) &&
            (AppUtils.ensureSynced() || !AppUtils.booleanOrFalse(disableEnhanceFreeUser))
    }

    /**
     * loadInitialBitmap runs synchronously in the constructor, before either collector is
     * launched.
     */
    init {
        loadInitialBitmap()
        viewModelScope.launch {
            InitialStateCollector(this@RemoveObjectViewModel).run()
        }
        viewModelScope.launch {
            ActionStateCollector(this@RemoveObjectViewModel).run()
        }
    }

    override fun getRepository(): BitmapUtils = repository

    override fun getPlanRepository(): PlanRepository = analyticsTracker

    fun getFeatureName(): String = "remove_object"

    override fun getScreenName(): String = getFeatureName()

    /** Exports the edited image ([bitmap]: the restore mask) through [SaveImageCoroutine]. */
    suspend fun saveImage(quality: removeobject.ExportQuality, bitmap: Bitmap?) = SaveImageCoroutine(this, quality, bitmap).run()

    /**
     * Pushes the erase on the undo stack, drops the redo history, appends the ids and publishes
     * the whole list, then refreshes the flags and sets CompletedState. isVelvaVel is true exactly
     * when resultSessionId is non-empty; a missing sessionId is stored as an empty string.
     */
    suspend fun applyEraseResponse(
        response: EraseObjectResponse,
        selectedIds: List<String>,
        isAutoAI: Boolean,
        isBrush: Boolean,
    ) {
        editHistory.undoStack.push(
            EraseHistoryItem(
                image = response.editedImage?.image,
                mask = response.editedImage?.mask,
                sessionId = response.sessionId ?: "",
                resultSessionId = response.resultSessionId,
                imageId = response.editedImage?.imageId,
                selectedIds = selectedIds,
                isVelvaVel = !(response.resultSessionId.isNullOrEmpty()),
                isBrush = isBrush,
                isAutoAI = isAutoAI,
            )
        )
        editHistory.redoStack.clear()
        accumulatedSelectedIds.addAll(selectedIds)
        _editFlow.emit(accumulatedSelectedIds.toList())
        // isTextRemoved and isWireRemoved are filled from anyCanUndo and anyCanRedo, so here they
        // carry undo and redo availability.
        uiModelFlow.update {
            it.copy(
                isTextRemoved = editHistory.anyCanUndo(),
                isWireRemoved = editHistory.anyCanRedo(),
            )
        }
        setUiState(CompletedState)
    }

    /**
     * With undo history the id comes from the undo stack's last element, otherwise from
     * cachedSessionId; empty string when neither exists.
     */
    fun getCurrentSessionId(): String {
        return if (editHistory.hasUndoHistory())
            editHistory.undoStack.lastOrNull()?.sessionId ?: ""
        else cachedSessionId ?: ""
    }

    /**
     * Without undo history this also returns cachedSessionId, so before the first erase it gives
     * the session id.
     */
    fun getCurrentImageUrl(): String {
        return if (editHistory.hasUndoHistory())
            editHistory.undoStack.lastOrNull()?.image ?: ""
        else cachedSessionId ?: ""
    }

    /**
     * Only hides the message; detectedObjects stays, so fetchDetectedObjects still returns early
     * afterwards.
     */
    fun clearDetectedObjects() {
        uiModelFlow.update {
            it.copy(shouldShowSuggestionMessage = false)
        }
    }

    /**
     * Any exception lands in runCatching: applyBitmap then gets null and does nothing, and the
     * state becomes ErrorState. With enhance, preview 2048 and a 4000x3000 image give
     * currentDimension 2048, while a 1200x900 image gives 1200.
     */
    internal fun loadInitialBitmap() {
        Analytics.getInstance().send()
        runCatching {
            if (!isEnhanceEnabled) {
                // No enhance: load as-is
                repository.loadTempImage()
            } else {
                // Enhance enabled: load the large temp image and cap the current dimension at its long side
                val largeBitmap = BitmapUtils.decodeBitmapFromPath(BitmapUtils.getLargeTempImagePath())
                val originalLongSide = maxOf(largeBitmap.width, largeBitmap.height)
                resolutionLimiter.currentDimension = minOf(resolutionLimiter.previewDimension, originalLongSide)
                largeBitmap
            }
        }.also {
            applyBitmap(it.getOrNull())
            it.exceptionOrNull()?.let {
                setUiState(ErrorState)
            }
        }
    }

    /**
     * Skips the scan when objects are already known and reports NoNetworkState instead of
     * launching when offline.
     */
    fun fetchDetectedObjects() {
        if (!uiModelFlow.value.detectedObjects.isNullOrEmpty()) return
        if (!AppUtils.isNetworkAvailable(context)) {
            setUiState(NoNetworkState)
            return
        }
        val startedAt = System.currentTimeMillis().toDouble()
        viewModelScope.launch {
            scanObjects(startedAt)
        }
    }

    /**
     * With enhance the shown copy is scaled to maxDimension, and lastEnhancedBitmap gets a copy at
     * currentDimension only when that exceeds maxDimension and the long side is at least
     * currentDimension − 2: with max 1024 and current 2048, a 2047-pixel source qualifies and a
     * 1500-pixel one leaves null.
     */
    fun applyBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            if(!isEnhanceEnabled){
                maskBitmapState.value = it
            } else {
                lastEnhancedBitmap = if(resolutionLimiter.currentDimension > resolutionLimiter.maxDimension){
                    val originalLongSide = maxOf(bitmap.width, bitmap.height)
                    if (originalLongSide >= resolutionLimiter.currentDimension-2) AsyncBitmapUtils.scaleBitmapKeepingAspect(bitmap, resolutionLimiter.currentDimension)
                    else null
                } else {
                    null
                }
                maskBitmapState.value = AsyncBitmapUtils.scaleBitmapKeepingAspect(it, resolutionLimiter.maxDimension)
            }
        }
    }

    fun setUiState(state: ExportState2) = actionStateFlow.update {
        state
    }

    /** The error popup for [errorCode] with [retry] as its retry action (the base's m). */
    suspend fun setUiStateDelayed(errorCode: Int, retry: app.ui.popup.DialogState): Any? = m(errorCode, retry)

    /**
     * The logged mask mode is Brush whenever selectedMask is non-null, regardless of isBrush.
     */
    fun removeObjects(
        selectedIds: List<String>,
        selectedObjects: List<String>,
        selectedMask: Bitmap?,
        selectedMaskOriginal: Bitmap?,
        isAutoAI: Boolean,
        isBrush: Boolean,
    ) {
        Analytics.buildEraseEvent(
            getCurrentImageUrl(),
            sessionId = getCurrentSessionId(),
            objects = selectedObjects,
            maskMode = if (selectedMask != null) "Brush" else "AutoAI"
        ).send()
        viewModelScope.launch {
            EraseObjectCoroutine(
                viewModel = this@RemoveObjectViewModel,
                sourceBitmap = selectedMask,
                originalBitmap = selectedMaskOriginal,
                selectedIds = selectedIds,
                withSelectionText = isAutoAI,
                withBrushText = isBrush,
            ).run()
        }
    }

    companion object {
        /** [applyEraseResponse] as its continuation (ViewModelContinuation) calls it, with the view model first. */
        @JvmStatic
        suspend fun applyEraseResponse(viewModel: RemoveObjectViewModel, response: EraseObjectResponse, selectedIds: List<String>, isAutoAI: Boolean, isBrush: Boolean) =
            viewModel.applyEraseResponse(response, selectedIds, isAutoAI, isBrush)
    }
}
