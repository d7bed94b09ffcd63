package util

import timber.log.Timber

/** Logs a message with no exception attached. */
fun logMessageOnly(message: String) {
    Timber.d(message)
}

/** Logs a message with the exception that caused it (if any). */
fun logMessageWithException(message: String, e: Exception?) {
    if (e != null) Timber.e(e, message) else Timber.e(message)
}

/** Logs a throwable. */
fun logThrowable(e: Throwable) {
    Timber.e(e)
}
