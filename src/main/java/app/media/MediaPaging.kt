package app.media

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** Assets loaded per page. */
private const val PAGE_SIZE = 60

/**
 * The assets of [bucket] ("-1000L": all of them) of [kind], paged newest first: a [MediaQuery] page
 * loader under a [MediaPagingSource] (the asset picker's PagingRefreshFlow, the video picker and the
 * insert-layer gallery page stream it).
 */
fun MediaStoreSource.pagingFlow(bucket: String, kind: MediaKind): Flow<PagingData<SnapAsset>> =
    Pager(PagingConfig(pageSize = PAGE_SIZE)) { MediaPagingSource(MediaQuery(this, bucket, kind), 0) }.flow
