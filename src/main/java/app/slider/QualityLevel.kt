package app.slider

/** Output quality picked for a video enhancement; [value] is the name the task and the result screen use. */
enum class QualityLevel(val value: String) {
    QUALITY_FHD("FHD"),
    QUALITY_2K("2K"),
}
