package listeners

import okhttp3.Call
import okhttp3.EventListener

/**
 * Hands every call of an HTTP client the same event [listener]. [kind] is the branch number the
 * shrunk caller gives (16).
 */
class ListenerAdapter(private val listener: EventListener, private val kind: Int) : EventListener.Factory {
    override fun create(call: Call): EventListener = listener
}
