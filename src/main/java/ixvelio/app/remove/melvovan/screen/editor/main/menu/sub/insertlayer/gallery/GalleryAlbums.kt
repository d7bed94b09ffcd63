package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.image.ImageFolderLoader
import app.model.MediaItem2
import ixvelio.app.remove.screen.picker.ImagePickerUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The id ImageFolderLoader gives its all-photos album. */
private const val ALL_PHOTOS_ALBUM_ID = "-1000L"

/**
 * Loads the device's image albums into the picker state and selects the first one (the
 * gallery page calls it once the read permission is granted). Written from its callers.
 */
fun GalleryImagePickerModel.loadAlbums() {
    viewModelScope.launch {
        val albums = withContext(Dispatchers.IO) { ImageFolderLoader(repository5).load() }
        pickerState.update { (it as ImagePickerUiModel).copy(allAlbums = albums, selectedAlbum = albums.first()) }
    }
}

/** The images of one album (ImageFolderLoader's album id: its name), newest first, page by page. */
fun GalleryImagePickerModel.getAlbumImages(albumId: String): Flow<PagingData<MediaItem2>> =
    Pager(PagingConfig(pageSize = AlbumImagePagingSource.PAGE_SIZE)) {
        AlbumImagePagingSource(repository5.application.contentResolver, albumId)
    }.flow.cachedIn(viewModelScope)

/** Pages through MediaStore's images of one album; the key is the page number. */
class AlbumImagePagingSource(
    private val resolver: ContentResolver,
    private val albumId: String,
) : PagingSource<Int, MediaItem2>() {

    override fun getRefreshKey(state: PagingState<Int, MediaItem2>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem2> {
        val page = params.key ?: 0
        return try {
            val items = withContext(Dispatchers.IO) { query(params.loadSize, page * params.loadSize) }
            LoadResult.Page(
                data = items,
                prevKey = if (page > 0) page - 1 else null,
                nextKey = if (items.size < params.loadSize) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun query(limit: Int, offset: Int): List<MediaItem2> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        )
        val selection = if (albumId == ALL_PHOTOS_ALBUM_ID) null else "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?"
        val selectionArgs = if (selection == null) null else arrayOf(albumId)
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val args = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            resolver.query(uri, projection, args, null)
        } else {
            resolver.query(uri, projection, selection, selectionArgs, "$sortOrder LIMIT $limit OFFSET $offset")
        }
        val items = ArrayList<MediaItem2>()
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                items.add(
                    MediaItem2(
                        uri = ContentUris.withAppendedId(uri, id),
                        dateTaken = if (it.isNull(1)) null else it.getLong(1),
                        displayName = it.getString(2),
                        id = id,
                        folderName = it.getString(3),
                    )
                )
            }
        }
        return items
    }

    companion object {
        const val PAGE_SIZE = 60
    }
}
