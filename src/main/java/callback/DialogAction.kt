package callback

/** What a message dialog runs once it is dismissed. */
typealias DialogAction = () -> Unit
