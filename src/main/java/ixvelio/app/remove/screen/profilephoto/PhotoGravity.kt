package ixvelio.app.remove.screen.profilephoto

/** Where the subject of a profile photo is anchored in its frame. */
enum class PhotoGravity {
    TOP,
    BOTTOM
}
