package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.image.ImageFolderLoader
import app.media.MediaKind
import app.media.MediaStoreSource
import app.media.SnapAsset
import app.media.pagingFlow
import ixvelio.app.remove.screen.picker.ImagePickerUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the device's image albums into the picker state and selects the first one (the
 * gallery page calls it once the read permission is granted). Written from its callers.
 */
fun GalleryImagePickerModel.loadAlbums() {
    viewModelScope.launch {
        val albums = withContext(Dispatchers.IO) { ImageFolderLoader(repository5).load() }
        pickerState.update { (it as ImagePickerUiModel).let { m -> m.copy(allAlbums = albums, selectedAlbum = albums.firstOrNull() ?: m.selectedAlbum) } }
    }
}

/** The images of one album (ImageFolderLoader's album id: its name), newest first, page by page. */
fun GalleryImagePickerModel.getAlbumImages(albumId: String): Flow<PagingData<SnapAsset>> =
    MediaStoreSource(repository5.application).pagingFlow(albumId, MediaKind.PHOTO).cachedIn(viewModelScope)
