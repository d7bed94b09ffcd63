/*
 * One MediaStore photo or video row with its content URI.
 */
package app.media

import android.net.Uri

data class SnapAsset(
    val id: Long,
    val uri: Uri,
    val name: String?,
    val dateTaken: Long?,
    val duration: Long?,
    val type: AssetType,
    val isSample: Boolean,
)
