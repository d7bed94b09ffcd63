package ixvelio.app.remove.screen.picker

import adapter.wrapper.CanvasHolder
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.remove.dispatch.ActionRunner
import app.image.BitmapUtils
import app.image.MediaQueryColumns
import app.image.PlanRepository
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.remove.viewmodel.EditorViewModel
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

    /** A new file for the camera to write to; the camera's result is read back from [cameraImageFile]. */
    fun createTempCameraFile(): File = BitmapUtils.createTempCameraFile().also { cameraImageFile = it }

    override fun bitmapUtils(): BitmapUtils = repository1

    override fun planRepository(): PlanRepository = settings

    /**
     * Paging is cached in viewModelScope so collectors share loaded pages instead of reloading
     * them.
     */
    fun pagePhotos(album: String) = CanvasHolder(
        androidx.recyclerview.widget.u_2(true),
        ActionRunner(11, this, album)
    ).getDelegate().cachedIn(viewModelScope)

    fun loadAlbums() {
        // Album loading is tied to viewModelScope and stops when the view model is cleared.
        viewModelScope.launch(block = LoadAlbumsTask(this))
    }
}
