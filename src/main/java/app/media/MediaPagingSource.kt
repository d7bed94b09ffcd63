package app.media

import app.bridge.Callback
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult.Page as LoadPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaPagingSource(
    val loader: (limit: Int, offset: Int) -> List<SnapAsset>,
    val variant: Int,
) {
    val callback = Callback(7)

    suspend fun loadPage(params: LoadParams<Int>): LoadPage<Int, SnapAsset> {
        val page = params.key ?: 0
        val offset = page * params.loadSize
        val list = withContext(Dispatchers.IO) { loader(params.loadSize, offset) }
        return LoadPage(
            data = list,
            prevKey = if (page > 0) page - 1 else null,
            nextKey = if (list.isNotEmpty()) page + 1 else null,
        )
    }
}
