package app.slider

/** Which video the before/after result view shows: the original, both side by side, or the enhanced one. */
enum class ResultOption {
    ORIGIN,
    COMPARE,
    RESULT,
}
