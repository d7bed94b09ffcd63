/*
 * Turns the current cursor row into a MediaItem, reading columns at indexes fixed at construction
 * and appending the row id to baseUri.
 */
package app.media

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import app.model.MediaItem

class AssetRowMapper(
    val idColumn: Int,
    val baseUri: Uri,
    val nameColumn: Int,
    val dateColumn: Int,
) : Function1<Cursor, MediaItem> {
    override fun invoke(c: Cursor): MediaItem {
        val id = c.getLong(idColumn)
        val name = if (c.isNull(nameColumn)) null else c.getString(nameColumn)
        val date = c.getLong(dateColumn)
        // A null name column becomes an empty string.
        return MediaItem(name ?: "", ContentUris.withAppendedId(baseUri, id), date)
    }
}
