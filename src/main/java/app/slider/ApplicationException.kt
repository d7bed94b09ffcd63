/*
 * Exception type built from a message, a message with a cause, a cause alone, or no arguments,
 * where the no-argument form supplies a fixed message.
 */
package app.slider

import java.util.Locale

class ApplicationException : Exception {
    constructor() : super("A Koin Application has already been started")
    constructor(s: String) : super(s)
    constructor(s: String, cause: Throwable) : super(s, cause)
    constructor(i: Int) : super()
    constructor(s: String?, i: Int) : super(s) {
        if (i == 0x9) s?.lowercase(Locale.US)
    }
    constructor(msg: String, e: Exception) : super(msg, e)
    constructor(e: IllegalAccessException) : super(e)
}
