/*
 * Loads one page of MediaStore assets of one kind from one bucket, newest added first, as
 * SnapAsset values. invoke picks a collection URI and projection by kind. It then builds a
 * selection: for photos and videos it filters by bucket name and excludes TIFF, and for mixed
 * media it keeps only image and video rows. It queries with limit and offset. From API 29 the
 * paging and sorting go in a query-argument bundle; before that they are appended to the
 * sort-order string. As a (limit, offset) function returning a list, it has the loader shape that
 * MediaPagingSource takes.
 */
package app.media

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf

/**
 * bucket is a bucket display name, "-1000L" for all media, or, for photo or video, empty to match
 * rows whose bucket name is null.
 */
class MediaQuery(
    val source: MediaStoreSource,
    val bucket: String,
    val kind: MediaKind,
) : Function2<Int, Int, ArrayList<SnapAsset>> {
    /**
     * Runs the query on the calling thread and returns an empty list if the resolver gives no
     * cursor.
     */
    override fun invoke(limit: Int, offset: Int): ArrayList<SnapAsset> {
        val ctx = source.context
        val result = ArrayList<SnapAsset>()
        val uri = when (kind) {
            MediaKind.PHOTO -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaKind.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // Mixed media reads the Files table, so the selection below must narrow it to image
            // and video rows.
            MediaKind.PHOTO_AND_VIDEO -> MediaStore.Files.getContentUri("external")
        }
        // Column order matters: indexes 0 to 2 are id, name and date taken, then optional duration
        // and media type, read by position below.
        val proj = when (kind) {
            MediaKind.PHOTO -> MediaStoreSource.imageProjection
            MediaKind.VIDEO -> MediaStoreSource.videoProjection
            MediaKind.PHOTO_AND_VIDEO -> MediaStoreSource.allMediaProjection
        }

        // "-1000L" is the pseudo bucket that covers all media, so no bucket filter applies.
        val (selection, args) = when (kind) {
            MediaKind.PHOTO, MediaKind.VIDEO -> when {
                // If the platform maps no MIME type to "tiff", the empty string is compared
                // instead, so only rows with an empty MIME type are excluded.
                bucket != "-1000L" -> {
                    val tiff = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension("tiff") ?: ""
                    if (bucket.isEmpty())
                        "bucket_display_name IS NULL AND mime_type != ?" to arrayOf(tiff)
                    else
                        "bucket_display_name = ? AND mime_type != ?" to arrayOf(bucket, tiff)
                }

                // From API 29 the all-media case still excludes TIFF; before that it has no
                // selection at all and returns every row.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val tiff = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension("tiff") ?: ""
                    "mime_type != ?" to arrayOf(tiff)
                }

                else -> null to null
            }
            // Here the bucket string is always compared with "=", so an empty bucket does not
            // match null bucket names.
            MediaKind.PHOTO_AND_VIDEO -> {
                if (bucket != "-1000L") {
                    "bucket_display_name = ? AND media_type IN (?, ?)" to
                            arrayOf(bucket, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
                } else {
                    "media_type IN (?, ?)" to
                            arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
                }
            }
        }

        // With limit 30 and offset 60, this returns rows 61 to 90 when sorted by date added,
        // newest first; note that the date shown is date taken.
        val c = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val queryArgs = bundleOf(
                ContentResolver.QUERY_ARG_OFFSET to offset,
                ContentResolver.QUERY_ARG_LIMIT to limit,
                ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.MediaColumns.DATE_ADDED),
                ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
                ContentResolver.QUERY_ARG_SQL_SELECTION to selection,
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to args,
            )
            ctx.contentResolver.query(uri, proj, queryArgs, null)
        } else {
            // Before API 29 the limit and offset are spliced into the sort order, giving for
            // example "date_added DESC LIMIT 30 OFFSET 60".
            ctx.contentResolver.query(uri, proj, selection, args, "${MediaStore.MediaColumns.DATE_ADDED} DESC LIMIT $limit OFFSET $offset", null)
        }
        // use closes the cursor after the loop, even if a column lookup throws.
        c?.use { cursor ->
            val idIdx = cursor.getColumnIndexOrThrow(proj[0])
            val nameIdx = cursor.getColumnIndexOrThrow(proj[1])
            val dateIdx = cursor.getColumnIndexOrThrow(proj[2])
            // Photo projections have only three columns, so the duration index is null; the type
            // index falls back to 0 but is read only for mixed media, whose projection has five
            // columns.
            val durIdx = proj.getOrNull(3)?.let { cursor.getColumnIndexOrThrow(it) }
            val typeIdx = proj.getOrNull(4)?.let { cursor.getColumnIndexOrThrow(it) } ?: 0

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIdx)
                // A null date taken stays null rather than becoming 0.
                val dateTaken = if (cursor.isNull(dateIdx)) null else cursor.getLong(dateIdx)
                val name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx)
                val contentUri: Uri?; val assetType: AssetType; val durMs: Long
                when (kind) {
                    // Photos always get a duration of 0.
                    MediaKind.PHOTO -> { contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; assetType = AssetType.PHOTO; durMs = 0 }
                    MediaKind.VIDEO -> { contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI; assetType = AssetType.VIDEO; durMs = if (durIdx != null && !cursor.isNull(durIdx)) cursor.getLong(durIdx) else 0 }
                    MediaKind.PHOTO_AND_VIDEO -> {
                        val mediaType = cursor.getInt(typeIdx)
                        // Any media type other than image or video gets no URI, and the row is
                        // skipped below.
                        contentUri = when (mediaType) {
                            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        assetType = if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) AssetType.PHOTO else AssetType.VIDEO
                        durMs = if (durIdx != null && !cursor.isNull(durIdx)) cursor.getLong(durIdx) else 0
                    }
                }
                // contentUri can be null only for mixed media; those rows are dropped, so a page
                // may hold fewer than limit items.
                if (contentUri != null) result.add(
                    SnapAsset(
                        id = id,
                        uri = ContentUris.withAppendedId(contentUri, id),
                        name = name ?: "",
                        dateTaken = dateTaken,
                        duration = durMs,
                        type = assetType,
                        isSample = false,
                    ),
                )
            }
        }
        // Items keep the cursor's order.
        return result
    }

}
