package app.ai.edit

/** The processing-state base that ServiceError extends: the one in app.removebg.state. */
typealias ProcessingState = app.removebg.state.ProcessingState
