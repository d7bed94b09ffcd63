/*
 * Screen state holding the saved URI, save result and photo settings, all null by default.
 */
package ixvelio.app.remove.screen.profilephoto

import android.net.Uri
import m5.GOzU.mlpqmZjOs
import ixvelio.app.remove.data.SaveImageResult

data class ProfilePhotoState(
    val uri: Uri? = null,
    val saveImageResult: SaveImageResult? = null,
    val photoInfo: ProfilePhotoInfo? = null,
) {
    /**
     * Starts with the `mlpqmZjOs.kYdyTwjInUpMU` prefix, then appends each field in order and
     * closes with ")".
     */
    override fun toString(): String =
        StringBuilder(mlpqmZjOs.kYdyTwjInUpMU).append(uri).append(", saveImageResult=").append(saveImageResult)
            .append(", photoInfo=").append(photoInfo).append(")").toString()
}
