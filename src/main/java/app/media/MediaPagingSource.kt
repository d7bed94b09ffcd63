package app.media

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult.Page as LoadPage
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages of media assets, [loader] giving one page as (limit, offset). The paging base class's own
 * state (its invalidation callbacks) is PagingSource's.
 */
class MediaPagingSource(
    val loader: (limit: Int, offset: Int) -> List<SnapAsset>,
    val variant: Int,
) : PagingSource<Int, SnapAsset>() {

    override suspend fun load(params: LoadParams<Int>): LoadPage<Int, SnapAsset> {
        val page = params.key ?: 0
        val offset = page * params.loadSize
        val list = withContext(Dispatchers.IO) { loader(params.loadSize, offset) }
        return LoadPage(
            data = list,
            prevKey = if (page > 0) page - 1 else null,
            nextKey = if (list.isNotEmpty()) page + 1 else null,
        )
    }

    /** The page around the position last shown, so a refresh reloads what is on screen. */
    override fun getRefreshKey(state: PagingState<Int, SnapAsset>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
