package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.image.MediaStoreQuery
import app.model.Album
import app.media.MediaKind
import app.media.MediaStoreSource
import app.media.SnapAsset
import app.media.pagingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

/**
 * The device's video albums, each with its newest video as thumbnail, then the all-videos album
 * last: MediaStoreSource's buckets of videos as the picker's albums. Written from its caller
 * (VideoPickerAlbumLoader).
 */
suspend fun MediaStoreQuery.getVideoFolder(): List<Album> = withContext(Dispatchers.IO) {
    MediaStoreSource(application).loadBuckets(MediaKind.VIDEO).map { Album(it.name, it.displayName, it.uri, it.count) }
}

/**
 * The videos of the selected album, newest first, page by page; a new selection starts over. Built
 * once per view model (kept among its closeables), so a recreated screen reads the same cached pages.
 */
@OptIn(ExperimentalCoroutinesApi::class)
val VideoPickerViewModel.pagingData: Flow<PagingData<SnapAsset>>
    get() = getCloseable<CachedVideoPages>(CachedVideoPages.KEY)?.pages ?: CachedVideoPages(pickerState
        .mapNotNull { it.selectedAlbum }
        .distinctUntilChanged()
        .flatMapLatest { album ->
            MediaStoreSource(mediaStoreQuery.application).pagingFlow(album.id, MediaKind.VIDEO)
        }
        .cachedIn(viewModelScope)).also { addCloseable(CachedVideoPages.KEY, it) }.pages

/** [pagingData]'s pipeline, held by its view model; it runs in the view model's scope, which ends with it. */
private class CachedVideoPages(val pages: Flow<PagingData<SnapAsset>>) : AutoCloseable {
    override fun close() = Unit

    companion object {
        const val KEY = "ixvelio.app.remove.screen.video.picker.pagingData"
    }
}
