package ixvelio.app.remove.screen.picker

import adapter.wrapper.CanvasHolder
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.remove.dispatch.ActionRunner
import app.image.BitmapUtils
import app.image.MediaQueryColumns
import app.image.PlanRepository
import integrity.ApiService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remove.viewmodel.EditorViewModel
import app.model.MediaItem
import app.media.SnapAsset
import java.io.File

/**
 * Picker source calls are forwarded to the supplied delegate rather than implemented here.
 */
class ImagePickerViewModel(
    val mediaRepository: MediaQueryColumns,
    private val settings: PlanRepository,
    private val repository1: BitmapUtils,
    private val context: Context,
    private val settings1: ApiService,
    val delegate: PickerSourceCallbacks,
) : EditorViewModel(repository1, settings, context, settings1), PickerSourceCallbacks by delegate {

    /**
     * Set before the camera is launched; the camera result is dropped if this is still null.
     */
    var cameraImageFile: File? = null

    var pickedUri: Uri? = null

    val albumState: MutableStateFlow<ImagePickerUiModel> = MutableStateFlow(ImagePickerUiModel())

    val permissionPrompted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether the picker's dialog shows; it is hidden before a picked image goes to processing. */
    val state: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The photos of the selected album page by page; an empty list while no album is selected. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val images: Flow<PagingData<MediaItem>> = albumState
        .map { it.selectedAlbum }
        .distinctUntilChanged()
        .flatMapLatest { album ->
            if (album == null) {
                flowOf(PagingData.empty())
            } else {
                // The paging source reads SnapAssets (date taken in ms); the picker's list shows MediaItems.
                (pagePhotos(album.id) as Flow<PagingData<SnapAsset>>).map { page ->
                    page.map { MediaItem(album.name, it.uri, (it.dateTaken ?: 0L) / 1000) }
                }
            }
        }

    /**
     * Without photo access no album is selected, so the list stays empty and the picker shows its
     * sample images only.
     */
    suspend fun loadSamples() {
        albumState.update { ImagePickerUiModel() }
    }

    /** A new file for the camera to write to; the camera's result is read back from [cameraImageFile]. */
    fun createTempCameraFile(): File = BitmapUtils.createTempCameraFile().also { cameraImageFile = it }

    override fun bitmapUtils(): BitmapUtils = repository1

    // The base's own copy: the base's constructor starts jobs that read it before this class's fields are set.
    override fun planRepository(): PlanRepository = super.planRepository()

    /**
     * Paging is cached in viewModelScope so collectors share loaded pages instead of reloading
     * them.
     */
    fun pagePhotos(album: String) = CanvasHolder(
        androidx.paging.PagingConfig(60, enablePlaceholders = true),
        ActionRunner(11, this, album)
    ).getDelegate().cachedIn(viewModelScope)

    fun loadAlbums() {
        // Album loading is tied to viewModelScope and stops when the view model is cleared.
        viewModelScope.launch(block = LoadAlbumsTask(this))
    }
}
