package pickstate

import app.removebg.state.ProcessingState

/** The picked image could not be prepared for its service. */
object Failed : ProcessingState()
