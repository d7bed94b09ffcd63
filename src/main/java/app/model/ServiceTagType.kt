package app.model

/** The badge drawn over a tool's icon; NONE draws none. */
enum class ServiceTagType {
    NONE,
    NEW,
    HOT,
    FEATURED,
    LUNAR_NEW_YEAR,
    CHRISTMAS,
    NEW_YEAR,
    TAG_30_4,
}
