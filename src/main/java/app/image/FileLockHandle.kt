/*
 * Holds two untyped references, channel and lock, whose meaning depends on the method called. For
 * example, they can be a file channel and its lock, a cache and its overflow target, two event
 * listeners, a continuation and a connection flag, or a response callback and its request. Every
 * method casts the fields to the types its role needs, so a handle must be built with the pair
 * that method expects, or the cast throws ClassCastException. acquireFileLock builds the file-lock
 * pairing and release undoes it.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import coil.memory.MemoryCache
import com.android.billingclient.api.BillingResult
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

class FileLockHandle : uf.b_2, f1.n_2, j9.g_2, pg.a_2, uf.a_2, yq.l_2 {
    @JvmField
    var channel: Any? = null

    @JvmField
    var lock: Any? = null

    constructor(channel: Any?, lock: Any?) {
        this.channel = channel
        this.lock = lock
    }

    // Same fields in swapped argument order; the flag only selects this overload.
    constructor(lock: Any?, channel: Any?, reversed: Boolean) {
        this.lock = lock
        this.channel = channel
    }

    constructor()

    /**
     * Trims the cache held in lock by level: 40 or above evicts everything, 10 through 19 trims to
     * half the current size (100 becomes 50), and other levels such as 25 do nothing.
     */
    override fun a(i: Int) {
        val cache = lock as j9.e_2
        if (i >= 40) {
            cache.evictAll()
        } else if (10 <= i && i < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    override fun b(set: HashSet<*>?) {
        val name = channel as String
        val connector = lock as uf.e_2
        if (!name.isEmpty()) {
            val listeners = connector.b
            // Forwards only when the name is exactly "fiam" and has a non-null registered
            // listener, and the set is non-null and non-empty; otherwise the call does nothing.
            if (listeners.containsKey(name) && listeners[name] != null && name == "fiam" && set != null && !set.isEmpty()) {
                (listeners[name] as vf.a_2).a(set)
            }
        }
    }

    override fun c(key: MemoryCache.Key?): j9.b_2? {
        val value = (lock as j9.e_2).get(key) as j9.d_2?
        return if (value != null) j9.b_2(value.a, value.b) else null
    }

    override fun d(key: MemoryCache.Key?, bitmap: Bitmap?, extras: Map<*, *>?) {
        val size = com.facebook.appevents.n_2.m(bitmap)
        val cache = lock as j9.e_2
        // An entry larger than the cache's maximum is removed from the cache under this key and
        // passed with its size to the object in channel, so this cache never keeps an oversized
        // entry.
        if (size <= cache.maxSize()) {
            cache.put(key, j9.d_2(bitmap, extras, size))
        } else {
            cache.remove(key)
            (channel as j9.h_2).g(key, bitmap, extras, size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(scope: f1.b_2?, value: Any?): Any? {
        return (channel as (Any?, Any?) -> Any?).invoke(scope, value)
    }

    override fun f(id: Int, bundle: Bundle) {
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            // A missing params bundle becomes an empty one, so its "_o" is null and the event goes
            // to the listener in lock.
            if (params == null) {
                params = Bundle()
            }
            // Events from the "clx" origin go to the first listener, all others to the second.
            val listener: fg.b_2? = if ("clx" == params.getString("_o")) {
                channel as v8.i_2?
            } else {
                lock as v8.l_2?
            }
            listener?.d(params, name)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = channel as Array<pg.a_2>
        var trimmed = elements
        // Only the first strategy is applied, to the original array. If a 2000-frame trace is cut
        // to 1500, it still exceeds 1024 and is trimmed further by the object in lock.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.g(elements)
        }
        return if (trimmed.size > 1024) (lock as ah.f_2).g(trimmed) else trimmed
    }

    fun handleBillingResult(billingResult: BillingResult) {
        val continuation = channel as gq.m_2
        // The continuation resumes with true only for response code 0, and only when v() returns
        // true; the connecting flag is cleared either way.
        if (continuation.v()) {
            continuation.resumeWith(Result.success(billingResult.responseCode == 0))
        }
        val state = (lock as TaskProcessor).isConnecting
        var current: Any?
        do {
            current = state.getValue()
            current as Boolean
        } while (!state.j(current, false))
    }

    fun release() {
        try {
            (lock as FileLock).release()
            (channel as FileChannel).close()
        } catch (e: IOException) {
            // Nothing we can do
        }
    }

    override fun onFailure(call: yq.k_2?, e: IOException?) {
        try {
            (channel as xs.g_2).b(lock as xs.w_2, e)
        } catch (t: Throwable) {
            xs.y0_2.o(t)
            t.printStackTrace()
        }
    }

    override fun onResponse(call: yq.k_2?, rawResponse: yq.n0_2?) {
        val callback = channel as xs.g_2
        val request = lock as xs.w_2
        val response: xs.r0
        try {
            // A failed conversion sends the error to the callback's failure path and returns, so
            // a() only ever receives a converted response.
            response = request.d(rawResponse)
        } catch (e: Throwable) {
            xs.y0_2.o(e)
            try {
                callback.b(request, e)
            } catch (e1: Throwable) {
                xs.y0_2.o(e1)
                e1.printStackTrace()
            }
            return
        }
        try {
            callback.a(request, response)
        } catch (e: Throwable) {
            xs.y0_2.o(e)
            e.printStackTrace()
        }
    }

    companion object {
        /** Takes an exclusive lock on a file in the app's files directory, or returns null if that fails. */
        @JvmStatic
        fun acquireFileLock(context: Context): FileLockHandle? {
            var channel: FileChannel?
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
            } catch (e: IOException) {
                channel = null
            } catch (e: Error) {
                channel = null
            } catch (e: OverlappingFileLockException) {
                channel = null
            }

            if (channel != null) {
                try {
                    // lock() blocks until an exclusive lock on the whole file is granted; the
                    // returned handle owns both objects, and the caller frees them with release.
                    lock = channel.lock()
                    return FileLockHandle(channel, lock)
                } catch (e: IOException) {
                    // Released and closed below
                } catch (e: Error) {
                    // Released and closed below
                } catch (e: OverlappingFileLockException) {
                    // Released and closed below
                }
            }

            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                    // Nothing we can do
                }
            }
            // On any failure, the opened channel is closed and null tells the caller that no lock
            // is held.
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                    // Nothing we can do
                }
            }
            return null
        }
    }
}
