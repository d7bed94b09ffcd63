package async

import timber.log.Timber

/** Logs this throwable. */
fun Throwable.logException() {
    Timber.e(this)
}

/** Logs this message with the exception that caused it (if any). */
fun String.logMessageWithException(e: Exception?) {
    if (e != null) Timber.e(e, this) else Timber.e(this)
}
