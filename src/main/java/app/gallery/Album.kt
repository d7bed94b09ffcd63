package app.gallery

import android.net.Uri

/** A media bucket of the picker: [name] is its key (the bucket name, "-1000L" for all media), [uri] its cover. */
data class Album(
    val name: String,
    val displayName: String,
    val uri: Uri?,
    val count: Int,
)
