/*
 * Holds a picked photo's URI and its optional aspect ratio.
 */
package ixvelio.app.remove.screen.profilephoto

import android.net.Uri

data class EditingPhotoInfo(
    val uri : Uri,
    val photoRatio : Float?
)
