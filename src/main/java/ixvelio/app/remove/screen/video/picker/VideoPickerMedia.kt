package ixvelio.app.remove.screen.video.picker

import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.image.MediaStoreQuery
import app.model.Album
import app.media.MediaKind
import app.media.MediaStoreSource
import app.media.SnapAsset
import app.media.pagingFlow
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
val VideoPickerViewModel.pagingData: Flow<PagingData<SnapAsset>>
    get() = pickerState
        .mapNotNull { it.selectedAlbum }
        .distinctUntilChanged()
        .flatMapLatest { album ->
            MediaStoreSource(mediaStoreQuery.application).pagingFlow(album.id, MediaKind.VIDEO)
        }
        .cachedIn(viewModelScope)
