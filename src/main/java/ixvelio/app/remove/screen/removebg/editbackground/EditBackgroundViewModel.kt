package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.data.BackgroundResponse
import app.network.safeApiCall
import java.io.File
import java.util.Stack

class EditBackgroundViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
    val imageRepository: BitmapProcessor,
) : EditorViewModel(
    bitmapUtils,
    planRepository,
    context,
    apiService
) {

    val state = MutableStateFlow(EditBackgroundUiModel())
    val undoStack = Stack<HistoryParams>()
    val redoStack = Stack<HistoryParams>()
    val historySize: MutableStateFlow<Int> = MutableStateFlow(0)

    private var opacityJob: Job? = null

    var lastSavedPath: String? = null
    init {
        viewModelScope.launch {
            val prepareCategory = mutableListOf<BackgroundType>()
            val colorList = context.getString(R.string.edit_background_category_color)
            val colors = listOf(
                "#00000000",
                "#000000",
                "#FFFFFF",
                "#967BB6",
                "#9B4F96",
                "#DA70D6",
                "#FFC0CB",
                "#FFDAB9",
                "#FF7F50",
                "#FFA07A",
                "#FFD700",
                "#FFFF00",
                "#7FFF00",
                "#00FF00",
                "#008000",
                "#008080",
                "#0000FF",
                "#4B0082",
                "#DDA0DD",
                "#FF0000",
                "#5E17EB"
            )
            prepareCategory.add(ColorCategory(colorList, colors))
            val upload = context.getString(R.string.edit_background_category_upload)
            prepareCategory.add(PhotoCategory(upload, listOf(), true))
            state.update {
                it.copy(
                    backgroundTypes = prepareCategory.toList(),
                    selectedItemId = Pair(prepareCategory.last(), "#00000000"),
                    backgroundInfo = null
                )
            }
            val result = fetchBackgrounds()

            val map = ((result as? CustomResult.Success)?.data?.backgrounds?.distinctBy { it.url }
                ?.groupBy { it.category })?.mapNotNull { entry ->
                PhotoCategory(
                    entry.key ?: "", entry.value, false
                )
            }
            val backgroundTypes = buildList {
                addAll(state.value.backgroundTypes.orEmpty())
                addAll(map.orEmpty())
            }
            state.update {
                it.copy(backgroundTypes = backgroundTypes)
            }

            pushUndoSnapshot()
        }

        viewModelScope.launch {
            CollectBackgroundStateLambda(this@EditBackgroundViewModel)
        }
    }

    override fun onCleared() {
        state.value.editBitmap?.recycle()
        lastSavedPath?.let {
            with(repository) {
                File(it).apply { if (exists()) delete() }
            }
        }
    }

    /** The background photos the remove-background editor offers, from the API. */
    private suspend fun fetchBackgrounds(): CustomResult<BackgroundResponse> =
        safeApiCall { preferences.fetchRemoveBgBackgrounds() }

    fun resetState(){
        state.update { it.copy(progressLoading = null) }
    }

    fun pushUndoSnapshot() {
        val newParam = HistoryParams(
            selectedItemId = state.value.selectedItemId,
            opacity = state.value.opacity,
            blur = state.value.blur,
            objectInfo = state.value.objectInfo,
            backgroundInfo = state.value.backgroundInfo
        )
        val previous = undoStack.lastOrNull()
        if (previous != null &&
            previous.selectedItemId?.first == newParam.selectedItemId?.first &&
            previous.selectedItemId?.second == newParam.selectedItemId?.second &&
            previous.opacity == newParam.opacity &&
            previous.blur == newParam.blur &&
            previous.objectInfo == state.value.objectInfo &&
            previous.backgroundInfo == state.value.backgroundInfo
        ) {
            return
        }
        undoStack.add(newParam)
        historySize.update { undoStack.size }
    }

    fun selectBackground(backgroundType: BackgroundType, item: String) {
        state.update { it.copy(selectedItemId = Pair(backgroundType, item), backgroundInfo = null) }
        pushUndoSnapshot()
    }

    fun updateOpacity(value: Float, done: Boolean) {
        val isColor = state.value.selectedItemId?.first is ColorCategory
        if (isColor) {
            state.update { it.copy(opacity = value) }
        } else {
            opacityJob?.cancel()
            opacityJob = viewModelScope.launch { updateOpacityAfterDelay(value) }
        }
        if (done) {
            pushUndoSnapshot()
            if (isColor) com.bumptech.glide.f_2.v().s() else if (state.value.selectedTabIndex == 1) com.bumptech.glide.f_2.x().s() else com.bumptech.glide.f_2.w()
                .s()
        }
    }
}
