/*
 * Holds the collage screen's state. It loads templates that match the number of picked photos, LUT
 * filter tabs and adjust sliders, and runs loadBackgroundGradients. editorState is the one mutable
 * store: edit methods copy it, syncEditorState pushes a snapshot onto undoRedoStack when the state
 * carries edits, and refreshActionState copies canUndo/canRedo into actionState.
 * observeCollageChanges resets the history to a new baseline each time collageImages emits a
 * non-empty list, and selectTemplate clears it first. The init blocks run in declaration order, so
 * templates start loading before the filter, collage-observer and gradient coroutines launch.
 */
package app.collage

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.history.UndoRedoStack
import app.network.safeApiCall
import app.snapshot.toSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.screen.picker.PickerSourceCallbacks
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import app.editor.bitmap.CollageItemData
import app.collage.ErrorState2 as TemplatesError
import app.collage.UndoRedoState as CollageSnapshot
import app.editor.background.FilterState
import app.image.BitmapUtils
import app.image.MediaRepository
import app.image.fetchLutFilters
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import app.remove.viewmodel.handleError
import integrity.ApiService
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

/**
 * State holder for photo collage screen. Selected URIs come from [SavedStateHandle] key "uris".
 */
class PickerViewModel(
    savedStateHandle: SavedStateHandle,
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    application: Context,
    apiService: ApiService,
    private val repository2: MediaRepository,
    val navActionHandler: PickerSourceCallbacks,
) : EditorViewModel(bitmapUtils, planRepository, application, apiService),
    PickerSourceCallbacks by navActionHandler {

    /** Selected photo URIs from SavedStateHandle. */
    val savedUris: StateFlow<List<Uri>> =
        savedStateHandle.getStateFlow("uris", emptyList())

    /**
     * Starts as loading. loadTemplates moves it to success with the filtered list, or to an error
     * carrying the error body text.
     */
    val templatesState = MutableStateFlow<LoadState>(TemplatesLoading)

    val editorState = MutableStateFlow(CollageUiState())

    /**
     * Recomputed only from the picked URIs and the selected template. distinctUntilChanged keeps
     * other edits, such as borders, filters or transforms, from making it emit again. That matters
     * because each non-empty emission resets the undo history in observeCollageChanges.
     */
    val collageImages = toStateFlow(
        combine(
            savedUris,
            toStateFlow(
                editorState.asStateFlow().map { it.selectedTemplate }.distinctUntilChanged(),
                null,
            ),
            ::collageImagesOf,
        ),
        emptyList(),
    )

    val lutItems = MutableStateFlow(emptyList<LUTItem>())

    /** The background menu's images: the gradients of the background list (loadBackgroundGradients). */
    val lutFilters = MutableStateFlow(emptyList<ImageGraphicShape>())

    /**
     * asFlow on the function reference emits a single list produced by defaultAdjustItems when
     * collected.
     */
    val adjusts = toStateFlow(::defaultAdjustItems.asFlow(), emptyList())

    /**
     * Filled by groupLutItemsByCategory with the LUT items grouped by category and divider items
     * between the groups.
     */
    val filterTabs = MutableStateFlow(emptyList<LUTItem>())

    val actionState = MutableStateFlow(UndoRedoUiState())

    /**
     * Holds CollageSnapshot values. syncEditorState compares a new snapshot with the top of this
     * stack so it does not push a duplicate.
     */
    val undoRedoStack = UndoRedoStack<CollageSnapshot>()

    val errorState = MutableStateFlow<ErrorState>(NoErrorState)

    init {
        loadTemplates()
    }

    /** Fetches the collage templates for the picked photos (again after a failed load). */
    fun loadTemplates() {
        viewModelScope.launch {
            templatesState.update { TemplatesLoading }

            when (val result = safeApiCall { this@PickerViewModel.apiService.fetchCollageTemplates() }) {

                is CustomResult.Error -> {
                    // A null error body becomes an empty message.
                    val msg = result.errorBody ?: ""
                    templatesState.update { TemplatesError(msg) }
                    handleError(result)
                }

                is CustomResult.Success -> {
                    // Keeps only templates with one concept per picked photo. For example, with 3
                    // URIs a template with 3 concepts passes and one with 4 is dropped.
                    val filtered = result.data.filter { template ->
                        template.concepts.size == savedUris.value.size
                    }

                    templatesState.update { TemplatesSuccess(ArrayList(filtered)) }
                    // Selects the first matching template, or null when none match. While it is
                    // null, syncEditorState records nothing.
                    editorState.update { currentState ->
                        currentState.copy(selectedTemplate = filtered.firstOrNull())
                    }
                }
            }
        }
    }

    init {

        viewModelScope.launch {
            val filters = repository2.fetchLutFilters()
            lutItems.value = filters
            // lutItems keeps the flat order returned by the repository, while filterTabs gets the
            // grouped copy.
            groupLutItemsByCategory(filters)
        }

        viewModelScope.launch {
            observeCollageChanges(this@PickerViewModel)
        }

        viewModelScope.launch {
            loadBackgroundGradients(this@PickerViewModel)
        }
    }

    /**
     * Categories keep their first-seen order, and each group is followed by its own divider. For
     * example, a1(A), b1(B), a2(A) become a1, a2, divider A, b1, divider B before the trailing
     * divider is dropped.
     */
    private fun groupLutItemsByCategory(filters: List<LUTItem>) {
        val flatItems = ArrayList<LUTItem>()
        for (category in filters.map { it.category }.distinct()) {
            val filtersInCategory = filters.filter { it.category == category }
            flatItems.addAll(filtersInCategory)
            flatItems.add(LUTItemFactory.createDividerItem(category))
        }
        // No divider after the last category (none when no filter loaded)
        flatItems.removeLastOrNull()
        filterTabs.update { flatItems }
    }

    fun updateFilters(state: FilterState?) {
        // Setting a collage-wide filter clears every item's own filterState, so only the new
        // collage-wide filter is held.
        val resetCollage = editorState.value.transforms.map { item ->
            item.copy(filterState = null)
        }
        editorState.update { s ->
            s.copy(
                filterState = state,
                transforms = resetCollage,
            )
        }
        // Records the change as an undo step.
        syncEditorState()
    }

    fun setOverlay(state: ErrorState) {
        errorState.update { state }
    }

    fun setEditorResult(item: CollageItemData?) {
        editorState.update { current ->
            current.copy(selectedCollageItem = item)
        }
    }

    fun selectTemplate(template: Template) {
        editorState.update { state ->
            state.copy(selectedTemplate = template)
        }
        // The history restarts for the new template. observeCollageChanges pushes its baseline
        // when collageImages emits for it.
        undoRedoStack.clear()
        refreshActionState()
        android.support.v4.media.session.b_2.I(template.title ?: "")
    }

    /**
     * Replaces the transform with the same collageItemId, or appends it if there is none. Unlike
     * setColor and updateFilters it does not call syncEditorState, so the caller decides when an
     * undo step is recorded.
     */
    fun upsertItem(item: CollageItemTransform) {
        val newTransforms = editorState.value.transforms.toMutableList()

        val index = newTransforms.indexOfFirst {
            it.collageItemId == item.collageItemId
        }

        if (index != -1) {
            newTransforms[index] = item
        } else {
            newTransforms.add(item)
        }

        editorState.update { state ->
            state.copy(transforms = newTransforms)
        }
    }

    fun setPhotoLayout(result: CollageSnapshot?) {
        // A snapshot restores every editor field except the selected collage item, which is left
        // as it is.
        if (result != null) {
            editorState.update { state ->
                state.copy(
                    selectedTemplate = result.selectedTemplate,
                    selectedRatio = result.selectedRatio,
                    borderWidth = result.borderWidth,
                    cornerRadius = result.cornerRadius,
                    background = result.background,
                    filterState = result.filterState,
                    adjustState = result.adjustState,
                    transforms = result.transforms,
                )
            }
        } else {
            // With null, the state is reset to snapshotState. That keeps only the template and the
            // selected item and drops all other edits.
            editorState.update { snapshotState() }
        }
    }

    fun refreshActionState() {
        actionState.update { state ->
            val previousStack = undoRedoStack
            // Both flags are read from undoRedoStack, not from the previous actionState.
            UndoRedoUiState(
                previousStack.canUndo(),
                previousStack.canRedo(),
            )
        }
    }

    /**
     * Builds a default CollageUiState that carries only the template and the selected item, which
     * is what the state would be with no edits. syncEditorState and setPhotoLayout use it as that
     * no-edit reference.
     */
    fun snapshotState(): CollageUiState {
        val previous = editorState.value
        val collageItem = editorState.value.selectedCollageItem

        return CollageUiState(
            selectedTemplate = previous.selectedTemplate,
            selectedCollageItem = collageItem,
        )
    }

    /**
     * Returns null when no item is selected. Otherwise it returns the stored transform, or a fresh
     * default one for that id; the fresh one is not added to transforms until upsertItem is
     * called.
     */
    fun currentItem(): CollageItemTransform? {
        val collageItem = editorState.value.selectedCollageItem ?: return null
        return editorState.value.transforms.firstOrNull { it.collageItemId == collageItem.id }
            ?: CollageItemTransform(collageItemId = collageItem.id)
    }

    fun syncEditorState() {
        val currentState = snapshotState()
        val previousState = editorState.value

        // Nothing is recorded before a template exists.
        if (previousState.selectedTemplate == null) {
            return
        }

        // Pushes when the state differs from its no-edit default, or when the history already
        // allows undo. Because of the second case, an edit that brings every field back to its
        // default is still recorded.
        if (currentState != previousState || undoRedoStack.canUndo()) {
            val nextSnapshot = editorState.value.toSnapshot()
            // Skips a snapshot equal to the top one, so repeated calls with no change add no
            // duplicate steps.
            if (nextSnapshot != undoRedoStack.current()) {
                undoRedoStack.push(nextSnapshot)
                refreshActionState()
            }
        }
    }

    fun setColor(color: String) {
        // The background becomes a plain color, replacing whatever background was set before.
        editorState.update { base ->
            base.copy(background = ColorBackground(color))
        }

        syncEditorState()
        android.support.v4.media.session.b_2.i(color).s()
    }
}

// AdjustmentSliderModel's mask: 16 = the range starts at -100, 32 = it ends at 100.
private const val FROM_MINUS_100 = 16
private const val TO_100 = 32

/**
 * The collage's adjust menu items (PickerViewModel.adjusts), written from their caller: the same
 * sliders as the layer editor's adjustments (AdjustmentSliders) without opacity, each on the GPU
 * filter that AdjustItem drives, all starting at 0 (brightness, contrast and exposure in -100..100,
 * saturation in -100..0, hue, vignette and blur in 0..100). A new list each time.
 */
fun defaultAdjustItems(): List<AdjustmentSliderModel> = listOf(
    AdjustmentSliderModel("brightness", GPUImageBrightnessFilter(), R.string.layer_adjust_brightness, R.drawable.ic_layer_adjust_brightness, 0f, FROM_MINUS_100 or TO_100),
    AdjustmentSliderModel("contrast", GPUImageContrastFilter(), R.string.layer_adjust_contrast, R.drawable.ic_layer_adjust_contrast, 0f, FROM_MINUS_100 or TO_100),
    AdjustmentSliderModel("saturation", GPUImageSaturationFilter(), R.string.layer_adjust_saturation, R.drawable.ic_layer_adjust_saturation, 0f, FROM_MINUS_100),
    AdjustmentSliderModel("exposure", GPUImageExposureFilter(), R.string.layer_adjust_exposure, R.drawable.ic_layer_adjust_exposure, 0f, FROM_MINUS_100 or TO_100),
    AdjustmentSliderModel("hue", GPUImageHueFilter(), R.string.layer_adjust_hue, R.drawable.ic_layer_adjust_hue, 100f, 0),
    AdjustmentSliderModel("vignette", GPUImageVignetteFilter(), R.string.layer_adjust_vignette, R.drawable.ic_layer_adjust_vignette, 100f, 0),
    AdjustmentSliderModel("blur", GPUImageGaussianBlurFilter(), R.string.layer_adjust_blur, R.drawable.ic_layer_adjust_blur, 100f, 0),
)

/**
 * Written from its caller (PickerViewModel's init): each new collage (the selected template's cells
 * filled with the picked photos, [PickerViewModel.collageImages]) starts its undo history at its
 * first state, so undo can go back to it (syncEditorState pushes only the edits after it;
 * selectTemplate clears the history).
 */
suspend fun observeCollageChanges(viewModel: PickerViewModel) {
    viewModel.collageImages.collect { items ->
        if (items.isEmpty()) return@collect
        viewModel.undoRedoStack.clear()
        // The baseline is the current editor state, so the first undoable step is the first edit
        // made after it.
        viewModel.undoRedoStack.push(viewModel.editorState.value.toSnapshot())
        viewModel.refreshActionState()
    }
}
