/*
 * Holds a colour hex, size ratio and gravity for a profile photo.
 */
package ixvelio.app.remove.screen.profilephoto

import ixvelio.app.remove.data.ProfilePhotoConfig

data class ProfilePhotoInfo(
    val colorHex : String,
    val ratio : ProfilePhotoConfig.ProfilePhotoRatio,
    val photoGravity : PhotoGravity
)
