package app.media

/** The kind of media a tool or a picker works on. */
enum class MediaKind {
    PHOTO,
    VIDEO,
    PHOTO_AND_VIDEO,
}
