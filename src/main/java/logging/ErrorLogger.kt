package logging

import timber.log.Timber

/**
 * The app's log, written through Timber: messages at debug level, failures at error level.
 * [tag] names the tag of the next line. Callers reach the one logger under several names.
 */
object ErrorLogger {
    @JvmStatic
    val instance: ErrorLogger
        get() = this

    @JvmStatic
    val logger: ErrorLogger
        get() = this

    @JvmStatic
    val shared: ErrorLogger
        get() = this

    @JvmStatic
    val tree: ErrorLogger
        get() = this

    @JvmStatic
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    @JvmStatic
    fun setTag(tag: String) = tag(tag)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun log(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun log(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logException(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun report(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun debug(t: Throwable, message: String) = Timber.d(t, message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)
}
