package media

/** The kind of media a tool works on, under the value the screens pass as "media_type". */
enum class MediaType(val value: String) {
    PHOTO("photo"),
    VIDEO("video");

    companion object {
        /** The type whose value is [value]; null when none is. */
        @JvmStatic
        fun fromValue(value: String): MediaType? = entries.firstOrNull { it.value == value }
    }
}
