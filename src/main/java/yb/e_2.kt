package yb

import java.util.UUID

/** The device session id under its shrunk name: one random id for the app's process, sent with app-indexing requests. */
object e_2 {
    private var sessionId: String? = null

    @JvmStatic
    fun a(): String = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }
}
