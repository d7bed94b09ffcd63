package callbacks

import app.image.MediaQueryColumns
import app.media.MediaKind
import app.media.MediaQuery
import app.media.MediaStoreSource
import app.media.SnapAsset

/**
 * One page of an album's media for the pickers' paging sources: [limit] items from [offset] on,
 * newest first; [kind] 2 reads videos, any other kind images. The query is MediaQuery's, run on
 * the media store of the application the picker's [repository] holds. Written from its callers
 * (ActionRunner's paging kinds).
 */
class AlbumMediaLoader(
    private val kind: Int,
    private val repository: MediaQueryColumns,
    private val album: String,
) : (Int, Int) -> List<SnapAsset> {
    override fun invoke(limit: Int, offset: Int): List<SnapAsset> =
        MediaQuery(MediaStoreSource(repository.application), album, if (kind == 2) MediaKind.VIDEO else MediaKind.PHOTO)
            .invoke(limit, offset)
}
