package app.slider

/** Output quality picked for a video enhancement. */
enum class QualityLevel {
    QUALITY_FHD,
    QUALITY_2K,
}
