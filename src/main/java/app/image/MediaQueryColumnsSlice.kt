package app.image

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import app.model.MediaItem

/**
 * The image on the cursor's current row, read from the columns the query asked for (the image
 * id, its album's display name and, where queried, the date it was added); null for a row
 * without an id. Written from its caller (ImageFolderLoader).
 */
fun MediaQueryColumns.slice(cursor: Cursor): MediaItem? {
    val idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
    if (idIndex < 0 || cursor.isNull(idIndex)) return null
    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idIndex))
    val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
    val albumName = if (nameIndex >= 0) cursor.getString(nameIndex).orEmpty() else ""
    val dateIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
    val dateAdded = if (dateIndex >= 0) cursor.getLong(dateIndex) else 0L
    return MediaItem(albumName, uri, dateAdded)
}
