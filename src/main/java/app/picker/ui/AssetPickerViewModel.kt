package app.picker.ui

import albums.Album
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

    var cameraFile: File? = null

    // UI State
    val style: AssetPickerConfig by lazy(PickerSupport(this, 0))

    val initialAlbum: Album? by lazy(PickerSupport(this, 1))

    val tab by lazy(PickerSupport(this, 2))

    val itemsState = MutableStateFlow(emptyList<SnapAsset>())

    val albumState = MutableStateFlow<Any?>(null)

    val itemsFlow = toStateFlow(
        IndexedFlowMapper(albumState, 5).transformLatest(SwitchFunction(0, null, this)),
        PagingData.empty()
    )

    val selectionState = MutableStateFlow(emptyList<Any?>())

    val uiState = toStateFlow(
        combine(itemsState, albumState, UiStateCombiner(0, null, this)),
        UiState(style, initialAlbum)
    )

    val loadingState = MutableStateFlow(false)

    override fun reset() {
        delegate.reset()
    }

    override fun openWithService(uri: Uri, service: String) {
        delegate.openWithService(uri, service)
    }

    override fun pickupState(): StateFlow<ProcessingState> {
        return delegate.pickupState()
    }

    // Actions
    fun refresh() {
        viewModelScope.launch(block = LoadAlbumsJob(this, null))
    }
}
