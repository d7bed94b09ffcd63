/*
 * Keeps the background editor's state in one flow and records undoable snapshots of it. Startup
 * puts the colour and upload categories in place and selects the first colour. It then fetches
 * remote photos and appends them as extra categories. Each committed user change goes through
 * pushUndoSnapshot. Undo and redo move snapshots between two stacks and write the chosen one back
 * into state. Slider moves write opacity at once for colours, but for photos they write blur
 * through a cancellable delayed job. Saving runs in a coroutine, and its output path is emitted
 * once through savedImagePath.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import app.remove.viewmodel.AppStartupJob
import integrity.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.data.PhotoBackground
import app.transform.ImageTransform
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

    /**
     * All changes go through update with copy, so collectors always get a new immutable value.
     */
    val state = MutableStateFlow(EditBackgroundUiModel())
    /**
     * The top entry always mirrors the current state; undo keeps at least one entry as the
     * baseline.
     */
    val undoStack = Stack<HistoryParams>()
    val redoStack = Stack<HistoryParams>()
    /**
     * Mirrors undoStack.size after every push and restore, so the screen can tell when undo is
     * possible.
     */
    val historySize: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * The pending delayed blur write; each photo-slider move cancels it, so only the last value in
     * a quick series lands.
     */
    private var opacityJob: Job? = null

    /**
     * Set by applyBitmap, opened by openMagicCut, and deleted in onCleared.
     */
    var lastSavedPath: String? = null
    init {
        // Local categories reach state before the network call is awaited, so colours appear even
        // if the fetch is slow or fails.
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
            // Selects the first category with its first colour and clears any background
            // transform.
            state.update {
                it.copy(
                    backgroundTypes = prepareCategory.toList(),
                    selectedItemId = Pair(prepareCategory.first(), "#00000000"),
                    backgroundInfo = null
                )
            }
            val result = fetchBackgrounds()

            // Any result other than Success leaves map null, and only the local categories remain.
            // distinctBy runs before groupBy, so a url listed under two categories is kept only in
            // the first. A null category becomes an empty name.
            val map = ((result as? CustomResult.Success)?.data?.backgrounds?.distinctBy { it.url }
                ?.groupBy { it.category })?.mapNotNull { entry ->
                PhotoCategory(
                    entry.key ?: "", entry.value, false
                )
            }
            // Reads the current state rather than prepareCategory, so local categories changed
            // during the fetch are kept.
            val backgroundTypes = buildList {
                addAll(state.value.backgroundTypes.orEmpty())
                addAll(map.orEmpty())
            }
            state.update {
                it.copy(backgroundTypes = backgroundTypes)
            }

            // Records the loaded state as the baseline that undo never pops.
            pushUndoSnapshot()
        }

        viewModelScope.launch {
            CollectBackgroundStateLambda(this@EditBackgroundViewModel)
        }
        viewModelScope.launch(block = AppStartupJob(this))
    }

    /**
     * Recycles the edited bitmap and removes the loaded file, if it still exists.
     */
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

    /**
     * Clears only the progress popup; all other state stays.
     */
    fun resetState(){
        state.update { it.copy(progressLoading = null) }
    }

    /**
     * Snapshots the undoable fields and pushes them unless they equal the top entry. A release at
     * an unchanged value therefore adds no empty step. Any new entry clears redo. For example,
     * with undo [A] and redo [C], selecting B gives undo [A, B] and an empty redo.
     */
    fun pushUndoSnapshot() {
        val newParam = HistoryParams(
            selectedItemId = state.value.selectedItemId,
            opacity = state.value.opacity,
            blur = state.value.blur,
            objectInfo = state.value.objectInfo,
            backgroundInfo = state.value.backgroundInfo
        )
        // Categories compare by data-class equality, so a photo category whose list has grown
        // counts as a different selection.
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
        redoStack.clear()
        historySize.update { undoStack.size }
    }

    /**
     * A new background starts with no transform, and the selection is recorded at once.
     */
    fun selectBackground(backgroundType: BackgroundType, item: String) {
        state.update { it.copy(selectedItemId = Pair(backgroundType, item), backgroundInfo = null) }
        pushUndoSnapshot()
    }

    /**
     * Colour backgrounds take the value as opacity immediately. Photo backgrounds take it as blur
     * after a delay, replacing any pending job. When done is true, the state at that moment is
     * pushed to history.
     */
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

    // Written from EditBackgroundFragment's calls.

    private val applyingEffect = MutableStateFlow(false)

    /** True while a slider change of the background effect is being applied. */
    val applyingBitmapEffect: StateFlow<Boolean> get() = applyingEffect

    /** The image being edited, once loaded. */
    val bitmap: Flow<Bitmap> = state.map { it.editBitmap }.filterNotNull().distinctUntilChanged()

    /** The file of each saved result, given once: a screen shown again does not get it a second time. */
    private var givenPath: String? = null
    /**
     * Each path is emitted once. For example, after "/x.jpg" has been given, a new collector
     * receives nothing until a different path arrives.
     */
    val savedImagePath: Flow<String> =
        state.map { it.exportedUri?.path }.filterNotNull().filter { it != givenPath }.onEach { givenPath = it }

    /** True while the original is shown (the preview button held down). */
    val previewMode = MutableStateFlow(false)

    fun switchPreviewMode(enabled: Boolean) {
        previewMode.value = enabled
    }

    /** Adds a photo picked from the device to the local photo category and selects it. */
    fun addLocalPhoto(uri: Uri) {
        // Does nothing when no local category exists. The picked photo goes to the front, and
        // distinctBy keeps that first copy, so picking the same uri again moves it to the front.
        val url = uri.toString()
        val types = state.value.backgroundTypes
        val local = types.filterIsInstance<PhotoCategory>().firstOrNull { it.isLocalPhoto } ?: return
        val photo = PhotoBackground(null, null, url, url, false, true)
        val updated = local.copy(backgrounds = (listOf(photo) + local.backgrounds).distinctBy { it.url })
        // The old category is swapped by identity, so only that exact instance is replaced.
        state.update { current ->
            current.copy(backgroundTypes = types.map { if (it === local) updated else it })
        }
        // Selects through the updated category, so the selection equals the list entry and restore
        // can find its tab.
        selectBackground(updated, url)
    }

    /** Saves the edited image; [savedImagePath] then gives its file. */
    fun saveSnapPadResult() {
        viewModelScope.launch { saveEditedImage() }
    }

    /** A slider move: applied at once, recorded in the history only when [commitBackgroundEffectValue] comes. */
    fun updateBackgroundEffectValue(value: Float, fromUser: Boolean) {
        // Programmatic slider changes are ignored, which keeps state writes from echoing back.
        if (!fromUser) return
        // The flag is cleared by opacityJobDone, either at once or when the delayed job finishes.
        applyingEffect.value = true
        updateOpacity(value, false)
        opacityJobDone()
    }

    fun commitBackgroundEffectValue(value: Float) {
        updateOpacity(value, true)
        opacityJobDone()
    }

    /**
     * With no job the flag clears at once. Otherwise it clears when the job completes or is
     * cancelled, and immediately if that has already happened.
     */
    private fun opacityJobDone() {
        val job = opacityJob
        if (job == null) applyingEffect.value = false
        else job.invokeOnCompletion { applyingEffect.value = false }
    }

    /** The background moved, scaled or turned by touch: kept as the background's transform. */
    fun updateBackgroundTransform(matrix: Matrix) {
        // Reads scale and rotation from a uniform scale-plus-rotation matrix. For example, a 2x
        // scale turned 90 degrees has MSCALE_X 0 and MSKEW_Y 2, which gives scale 2 and rotation
        // 90. The translation is taken as is.
        val values = FloatArray(9).also(matrix::getValues)
        val scale = Math.hypot(values[Matrix.MSCALE_X].toDouble(), values[Matrix.MSKEW_Y].toDouble()).toFloat()
        val rotation = Math.toDegrees(
            Math.atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())
        ).toFloat()
        val transform = ImageTransform(
            translateX = values[Matrix.MTRANS_X],
            translateY = values[Matrix.MTRANS_Y],
            scale = scale,
            rotation = rotation
        )
        state.update { it.copy(backgroundInfo = transform) }
        pushUndoSnapshot()
    }

    /** Opens the cut-out app on the edited image, or its store page when it is not installed. */
    fun openMagicCut() {
        // Passes the loaded file when one exists, otherwise opens the app without an image. If
        // startActivity throws, the store page is tried, and a second failure is ignored.
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity.
        val path = lastSavedPath
        val link = if (path != null) "magiccut://edit?uri=" + Uri.fromFile(File(path)) else "magiccut://edit"
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure {
            runCatching {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.magiccut")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    /**
     * The top entry is the current state, so it moves to redo and the new top is restored. For
     * example, undo [A, B, C] becomes [A, B] with redo [C], and B is restored. The baseline entry
     * is never removed.
     */
    fun undo() {
        if (undoStack.size > 1) {
            redoStack.add(undoStack.pop())
            restore(undoStack.peek())
        }
    }

    /**
     * Moves the latest undone step back and restores it. The rest of the redo stack is kept.
     */
    fun redo() {
        if (redoStack.isNotEmpty()) {
            undoStack.add(redoStack.pop())
            restore(undoStack.peek())
        }
    }

    /**
     * Writes a snapshot back without recording it. The tab becomes the index of the selected
     * category, or 0 when it is absent or no longer equal to any listed category.
     */
    private fun restore(params: HistoryParams) {
        state.update { current ->
            val index = current.backgroundTypes.indexOfFirst { it == params.selectedItemId?.first }
                .takeIf { it != -1 } ?: 0
            current.copy(
                selectedTabIndex = index,
                selectedItemId = params.selectedItemId,
                opacity = params.opacity,
                blur = params.blur,
                objectInfo = params.objectInfo,
                backgroundInfo = params.backgroundInfo
            )
        }
        historySize.update { undoStack.size }
    }
}
