package app.removebg.state

/**
 * The steps of the enhance screen that its view model sends on its action channel and the screen
 * shows (loading, the faces found, processing, the result, errors). Written from its callers.
 */
enum class RemoveBgState {
    LOADING,
    LOADED,
    ERROR,
    SUCCESS,
    PROCESSING,
    PROCESSED,
    NO_FACES_DETECTED,
    RELOAD,
}

/** The same states under the holder name the screens read them by. */
typealias RemoveBgStates = RemoveBgState
