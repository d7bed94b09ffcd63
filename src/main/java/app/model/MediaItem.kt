package app.model

import android.content.ContentUris
import android.net.Uri

data class MediaItem(
    val albumName: String,
    val uri: Uri,
    val dateAddedSecond: Long
) {
    /** The MediaStore row id the item's uri ends with (AssetRowMapper appends it). */
    val id: Long
        get() = ContentUris.parseId(uri)
}
