package app.slider

/** How the trimmer's frame strip is shown; the timeline starts collapsed. */
enum class TimelineMode {
    COLLAPSE,
}
