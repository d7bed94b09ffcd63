/*
 * Holds one album's id, display name, optional thumbnail uri and image count.
 */
package app.model

import android.net.Uri

data class Album(
    val id: String,
    val name: String,
    val thumbnailUri: Uri?,
    val imageCount: Int
)
