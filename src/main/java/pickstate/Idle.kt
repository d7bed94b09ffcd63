package pickstate

import app.removebg.state.ProcessingState

/** No picked image is being prepared. */
object Idle : ProcessingState()
