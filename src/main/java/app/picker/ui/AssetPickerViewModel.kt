/*
 * Holds the asset picker's state as flows and forwards picker callbacks to delegate. The paged
 * assets are rebuilt with transformLatest from a flow derived from albumState, so choosing another
 * album cancels the previous paging run. uiState combines the album list in itemsState with
 * albumState through UiStateCombiner. Because uiState's initial UiState reads style and
 * initialAlbum, constructing the view model forces both lazy values, so style must stay declared
 * before uiState.
 */
package app.picker.ui

import app.gallery.Album
import app.model.SnapService as Service
import app.picker.ui.AssetPickerProvider as PickerSupport
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.media.MediaStoreSource
import app.media.SnapAsset
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import app.async.IndexedFlowMapper
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import integrity.ApiService
import app.removebg.state.ProcessingState
import ixvelio.app.remove.screen.picker.PickerSourceCallbacks
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig

/** The asset picker's view model under the name its screen and jobs use. */
typealias AssetPickerViewModel = ReminderViewModel

class ReminderViewModel(
    val savedStateHandle: SavedStateHandle,
    val pickerArgs: MediaStoreSource,
    val delegate: PickerSourceCallbacks,
    bitmapUtils: BitmapUtils,
    repository: PlanRepository,
    context: Context,
    apiService: ApiService
) : EditorViewModel(bitmapUtils, repository, context, apiService), PickerSourceCallbacks {

    /**
     * Capture target for the camera; the camera-result branch of RootModal reads it and does
     * nothing when it is null.
     */
    var cameraFile: File? = null

    // UI State
    val style: AssetPickerConfig by lazy { PickerSupport(this, 0)() as AssetPickerConfig }

    val initialAlbum: Service? by lazy { PickerSupport(this, 1)() as Service? }

    val tab by lazy { PickerSupport(this, 2)() as List<SnapAsset> }

    val itemsState = MutableStateFlow(emptyList<Album>())

    val albumState = MutableStateFlow<Album?>(null)

    val itemsFlow = toStateFlow(
        IndexedFlowMapper(albumState, 5).transformLatest<Any?, PagingData<SnapAsset>> { PagingRefreshFlow(this, it, this@ReminderViewModel).run() },
        PagingData.empty()
    )

    val selectionState = MutableStateFlow(emptyList<Any?>())

    val uiState = toStateFlow(
        combine(itemsState, albumState) { albums, selected -> UiStateCombiner(this@ReminderViewModel).combine(albums, selected) },
        UiState(style, initialAlbum)
    )

    val loadingState = MutableStateFlow(false)

    /** Whether the picker's dialog shows; it is hidden before a picked asset goes to processing. */
    val isDialogVisible = MutableStateFlow(false)

    /**
     * Like the next two overrides, this one forwards unchanged to delegate.
     */
    override fun onPickerLaunch() {
        delegate.onPickerLaunch()
    }

    override fun onFileSelected(uri: Uri, name: String) {
        delegate.onFileSelected(uri, name)
    }

    override fun createLauncher(): StateFlow<ProcessingState> {
        return delegate.createLauncher()
    }

    // Actions
    fun refresh() {
        // Each call launches a new LoadAlbumsJob in viewModelScope, so it is cancelled with the
        // view model, and overlapping refreshes are not merged.
        viewModelScope.launch { LoadAlbumsJob(this@ReminderViewModel).run() }
    }

    /** Takes the pick at [index] out of the multiple selection (the selection bar's remove control). */
    fun removeSelectedAsset(index: Int) {
        // Removes by position, not by value: [a, b, c] with index 1 becomes [a, c], and an index
        // outside the list leaves it unchanged.
        selectionState.update { assets -> assets.filterIndexed { position, _ -> position != index } }
    }
}
