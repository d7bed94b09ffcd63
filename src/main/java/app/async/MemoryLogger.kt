package app.async

import timber.log.Timber
import java.util.Collections

/** A log tree that keeps the lines logged through it in memory (the developer screen copies them). */
object MemoryLogger : Timber.Tree() {
    val logs: MutableList<String> = Collections.synchronizedList(ArrayList())

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logs.add(if (tag != null) "$tag: $message" else message)
    }
}
