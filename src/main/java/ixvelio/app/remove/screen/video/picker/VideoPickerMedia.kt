package ixvelio.app.remove.screen.video.picker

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
import app.image.MediaStoreQuery
import app.model.Album
import app.model.MediaItem
import ixvelio.app.remove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

/** The id of the all-videos album (the same pseudo bucket id the image albums use). */
private const val ALL_VIDEOS_ALBUM_ID = "-1000L"

/**
 * The device's video albums, by bucket name (case-insensitive order), each with its newest video
 * as thumbnail, then the all-videos album last. Written from its caller (VideoPickerAlbumLoader).
 */
suspend fun MediaStoreQuery.getVideoFolder(): List<Album> = withContext(Dispatchers.IO) {
    val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
    val grouped = sortedMapOf<String, MutableList<android.net.Uri>>(String.CASE_INSENSITIVE_ORDER)
    application.contentResolver.query(uri, projection, null, null, "${MediaStore.Video.Media.DATE_ADDED} DESC")?.use { cursor ->
        while (cursor.moveToNext()) {
            val bucket = cursor.getString(1) ?: ""
            grouped.getOrPut(bucket) { mutableListOf() }.add(ContentUris.withAppendedId(uri, cursor.getLong(0)))
        }
    }
    val albums = grouped.map { (bucket, uris) ->
        Album(bucket, bucket.ifEmpty { application.getString(R.string.image_picker_section_storage) }, uris.first(), uris.size)
    }
    albums + Album(
        ALL_VIDEOS_ALBUM_ID,
        application.getString(R.string.video_picker_section_all),
        albums.firstOrNull()?.thumbnailUri,
        albums.sumOf { it.imageCount },
    )
}

/** The videos of the selected album, newest first, page by page; a new selection starts over. */
@OptIn(ExperimentalCoroutinesApi::class)
val VideoPickerViewModel.pagingData: Flow<PagingData<MediaItem>>
    get() = pickerState
        .mapNotNull { it.selectedAlbum }
        .distinctUntilChanged()
        .flatMapLatest { album ->
            Pager(PagingConfig(pageSize = VideoPagingSource.PAGE_SIZE)) {
                VideoPagingSource(mediaStoreQuery.application.contentResolver, album.id)
            }.flow
        }
        .cachedIn(viewModelScope)

/** Pages through MediaStore's videos of one album (its bucket name); the key is the page number. */
class VideoPagingSource(
    private val resolver: ContentResolver,
    private val albumId: String,
) : PagingSource<Int, MediaItem>() {

    override fun getRefreshKey(state: PagingState<Int, MediaItem>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> {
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

    private fun query(limit: Int, offset: Int): List<MediaItem> {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
        )
        val selection = if (albumId == ALL_VIDEOS_ALBUM_ID) null else "${MediaStore.Video.Media.BUCKET_DISPLAY_NAME} = ?"
        val selectionArgs = if (selection == null) null else arrayOf(albumId)
        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"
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
        val items = ArrayList<MediaItem>()
        cursor?.use {
            while (it.moveToNext()) {
                items.add(
                    MediaItem(
                        albumName = it.getString(1) ?: "",
                        uri = ContentUris.withAppendedId(uri, it.getLong(0)),
                        dateAddedSecond = it.getLong(2),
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
