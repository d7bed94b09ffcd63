/*
 * Queries MediaStore external images, excluding the TIFF MIME type, newest first, and turns each
 * cursor row into an item through source.slice. It then groups the items into albums by album
 * name, sorted case-insensitively. A synthetic "all photos" album with id "-1000L" is appended
 * last, carrying the first album's thumbnail and the summed image count.
 */
package app.image

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.model.Album
import ixvelio.app.remove.R

class ImageFolderLoader(private val source: MediaQueryColumns) {
    suspend fun load(): List<Album> {
        val app = source.application
        val projection = MediaQueryColumns.BUCKET_PROJECTION
        // On API 29 and above, rows whose size is zero are excluded as well.
        val query = if (Build.VERSION.SDK_INT >= 29) {
            app.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "_size > 0 AND mime_type != ?",
                arrayOf(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                        ?: ""
                ),
                "date_added DESC",
                null
            )
        } else {
            app.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "mime_type != ?",
                arrayOf(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                        ?: ""
                ),
                "date_added DESC",
                null
            )
        }
        // use closes the cursor; rows that slice maps to null are dropped, and a null cursor
        // yields no albums.
        val albums = query?.use { c: Cursor ->
            generateSequence { if (c.moveToNext()) c else null }
                .map(source::slice)
                .filterNotNull()
                .toList()
                .groupBy { it.albumName }
                .toSortedMap(CaseInsensitiveComparator)
                .map { (id, chunk) ->
                    Album(id, id.ifEmpty {
                        // An album with an empty name keeps its empty id but is labelled with the
                        // storage section string.
                        app.getString(R.string.image_picker_section_storage)
                    }, chunk.firstOrNull()?.uri, chunk.size)
                }
                .toList()
        } ?: emptyList()
        val title = app.getString(R.string.image_picker_section_all_photos)
        // With no albums, the summary entry has a null thumbnail and a count of 0.
        val firstUri = albums.firstOrNull()?.thumbnailUri
        val total = albums.sumOf { it.imageCount }
        return albums + listOf(Album("-1000L", title, firstUri, total))
    }
}
