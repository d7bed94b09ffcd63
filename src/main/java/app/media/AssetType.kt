package app.media

/** What a picked asset is (MediaQuery maps each row's media type to it). */
enum class AssetType {
    PHOTO,
    VIDEO,
}
