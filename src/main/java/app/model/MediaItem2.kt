/*
 * Holds a media uri with a nullable date taken, name, id and folder.
 */
package app.model

import android.net.Uri

data class MediaItem2(
    val uri: Uri,
    val dateTaken: Long?,
    val displayName: String?,
    val id: Long?,
    val folderName: String?
)
