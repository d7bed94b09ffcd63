package app.transition

/** State of an animated visibility as PostExitMatcher compares it; PostExit is the state after the exit has run. Written from its caller. */
enum class VisibilityState {
    PostExit
}
