/*
 * Runs one of three deferred tasks selected by kind, casting five untyped arguments per branch.
 * Two branches forward straight to SDK targets. The third downloads a JSON document, stores the
 * value found under one key id in a shared holder, and then signals a Condition. Because the
 * signal is sent inside finally, a waiter on that Condition is woken whether the fetch succeeds or
 * fails.
 */
package app.background

import android.content.Context
import android.os.Handler
import android.webkit.WebView
import app.epoxy.base.CharsetHolder
import app.init.InitListener
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.inmobi.media.d2_2
import com.inmobi.media.f2_2
import com.vungle.ads.a0_2
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONObject

class JwkFetchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        // Any kind other than 0 or 1 runs the key fetch.
        when (kind) {
            0 -> f2_2.b_2.a.a(
                first as f2_2.b_2.a,
                second as d2_2,
                third as Handler,
                fourth as f2_2.b_2,
                fifth as WebView
            )
            1 -> com.vungle.ads.internal.i_2.a(
                first as Context,
                second as String,
                third as com.vungle.ads.internal.i_2,
                fourth as a0_2,
                fifth as InitListener
            )
            else -> {
                val openIdKeyUrl = first as URL
                // The result goes out through the a field of this holder, since run cannot return
                // a value.
                val result = second as kotlin.jvm.internal.b0_2
                val kid = third as String
                val lock = fourth as ReentrantLock
                val cond = fifth as Condition
                // The connection is wrapped for Firebase performance tracing before it is used.
                val connection =
                    FirebasePerfUrlConnection.instrument(openIdKeyUrl.openConnection()) as HttpURLConnection
                try {
                    // The whole body is read as text using the charset held by CharsetHolder.
                    val data = connection.inputStream.bufferedReader(CharsetHolder.defaultCharset)
                        .readText()
                    connection.inputStream.close()
                    // A missing kid still assigns optString's fallback rather than leaving the
                    // field unset, while malformed JSON throws and skips the assignment.
                    result.a = JSONObject(data).optString(kid)
                } catch (ex: Exception) {
                    // The failure is ignored; the result stays unset.
                    ex.message
                } finally {
                    connection.disconnect()
                    // The lock is held only around signal, as Condition requires, and a thread
                    // blocked in await wakes whether or not a key was found.
                    lock.withLock { cond.signal() }
                }
            }
        }
    }
}
