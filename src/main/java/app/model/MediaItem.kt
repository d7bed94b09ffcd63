package app.model

import android.net.Uri

data class MediaItem(
    val albumName: String,
    val uri: Uri,
    val dateAddedSecond: Long
)
