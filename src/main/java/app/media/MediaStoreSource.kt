/*
 * Lists albums (MediaStore buckets) for a media kind, and holds the column projections that
 * MediaQuery reads by position. loadBuckets reads each matching row's id, bucket name and date
 * added, maps the rows through AssetRowMapper, and groups them by trimmed bucket name in
 * first-seen order. It makes one Album per group, using the first row's URI as the cover and the
 * row count as its size. The albums are sorted by name, and a pseudo album "-1000L" holding their
 * total count is appended last.
 */
package app.media

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.gallery.Album
import app.model.MediaItem
import ixvelio.app.remove.R

class MediaStoreSource(val context: Context) {
    companion object {
        /**
         * The image projection has no duration, so MediaQuery gives photos a duration of 0.
         */
        val imageProjection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN)
        val videoProjection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DURATION)
        val allMediaProjection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_TAKEN,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
        )
        /**
         * Index 1 is the bucket name, which AssetRowMapper receives as its name column; index 2 is
         * date added, not date taken.
         */
        val bucketProjection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED)
    }

    fun loadBuckets(kind: MediaKind): List<Album> {
        var filteredBuckets: List<Album> = emptyList()
        val uri = when (kind) {
            MediaKind.PHOTO -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaKind.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaKind.PHOTO_AND_VIDEO -> MediaStore.Files.getContentUri("external")
        }
        // Mixed media needs size > 0 and an image or video type, with no TIFF check. From API 29
        // photos and videos need size > 0 and must not be TIFF. Before API 29 only TIFF is
        // excluded.
        val cursor = if (kind == MediaKind.PHOTO_AND_VIDEO) {
            context.contentResolver.query(
                uri, bucketProjection,
                "${MediaStore.MediaColumns.SIZE} > 0 AND ${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)",
                arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()),
                "${MediaStore.MediaColumns.DATE_ADDED} DESC", null,
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val tiff = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
            context.contentResolver.query(
                uri, bucketProjection,
                "${MediaStore.MediaColumns.SIZE} > 0 AND ${MediaStore.MediaColumns.MIME_TYPE} != ?",
                arrayOf(tiff), "${MediaStore.MediaColumns.DATE_ADDED} DESC", null,
            )
        } else {
            val tiff = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
            context.contentResolver.query(
                uri, bucketProjection, "${MediaStore.MediaColumns.MIME_TYPE} != ?",
                arrayOf(tiff), "${MediaStore.MediaColumns.DATE_ADDED} DESC", null,
            )
        }
        cursor?.use {
            val idIdx = it.getColumnIndexOrThrow(bucketProjection[0])
            val nameIdx = it.getColumnIndexOrThrow(bucketProjection[1])
            val dateIdx = it.getColumnIndexOrThrow(bucketProjection[2])
            // The sequence yields the same cursor until moveToNext fails, and each row is mapped
            // before the next advance; toList reads every row before use closes the cursor.
            val assetCursor = generateSequence { if (it.moveToNext()) it else null }
                .map(AssetRowMapper(idIdx, uri, nameIdx, dateIdx))
                .toList()
            val grouped = LinkedHashMap<String, MutableList<MediaItem>>()
            for (asset in assetCursor) {
                // Null bucket names arrive as "", and names that differ only by surrounding
                // whitespace fall into one group.
                grouped.getOrPut(asset.albumName.trim().toString()) { mutableListOf() }.add(asset)
            }
            val albums = ArrayList<Album>(grouped.size)
            for ((bucketName, assets) in grouped) {
                albums.add(Album(
                    name = bucketName,
                    displayName = bucketName.ifEmpty { context.getString(R.string.image_picker_section_storage) },
                    uri = assets.firstOrNull()?.uri,
                    count = assets.count(),
                ))
            }
            // Sorting compares trimmed names case-sensitively, so the unnamed bucket "" sorts
            // first and "Zoo" sorts before "camera".
            filteredBuckets = albums.sortedBy { it.name.trim() }.filter { it.count > 0 }.toList()
        }
        // Pseudo bucket covering all media.
        val pseudoAll = Album(
            name = "-1000L",
            displayName = when (kind) {
                // The pseudo album's label depends only on kind; mixed media shares the all-photos
                // label.
                MediaKind.PHOTO -> context.getString(R.string.image_picker_section_all_photos)
                MediaKind.VIDEO -> context.getString(R.string.video_picker_section_all)
                MediaKind.PHOTO_AND_VIDEO -> context.getString(R.string.image_picker_section_all_photos)
            },
            uri = filteredBuckets.firstOrNull()?.uri,
            count = filteredBuckets.sumOf { it.count },
        )
        // The pseudo album is always last. If the cursor was null, it is the only entry, with
        // count 0 and a null URI.
        return filteredBuckets + listOf(pseudoAll)
    }
}
