/*
 * Dispatches back presses to a stack of callbacks, where the most recently added enabled one wins,
 * and falls back to the Runnable a when none is enabled. On API 33 and above it also holds a
 * platform OnBackInvokedCallback and registers it with dispatcher e only while at least one
 * stacked callback is enabled: e() recomputes that state and d() applies the change.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class f0_2(@JvmField val a: Runnable?) {

    /**
     * c, when set, takes precedence over the stack search in c() and is cleared on each call.
     */
    @JvmField
    var c: v_2? = null

    @JvmField
    var e: OnBackInvokedDispatcher? = null

    /**
     * d() registers only while f is false and unregisters only while f is true, so repeated calls
     * with the same state do nothing.
     */
    @JvmField
    var f: Boolean = false

    /**
     * g caches the last result of e(), so d() is called only when that result changes.
     */
    @JvmField
    var g: Boolean = false

    @JvmField
    val b = an.m_2<v_2>()

    @JvmField
    var d: OnBackInvokedCallback? = null

    init {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            // API 34 and above build the callback from four handlers and API 33 from one; below
            // 33, d stays null and d() does nothing.
            d = if (sdkInt >= 34) {
                b0_2.a.a(w_2(this, 0), w_2(this, 1), x_2(this, 0), x_2(this, 1))
            } else {
                z_2.a.a(a2.b_2(this, 5))
            }
        }
    }

    fun a(
        owner: androidx.lifecycle.LifecycleOwner,
        onBackPressedCallback: v_2
    ) {
        val lifecycle = owner.lifecycle
        // A destroyed owner is ignored, so the callback gets no c0_2 entry and no update hook.
        if (lifecycle.b() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            return
        }
        onBackPressedCallback.b.add(
            c0_2(this, lifecycle, onBackPressedCallback)
        )
        e()
        onBackPressedCallback.c =
            e0_2(0, this, f0_2::class.java, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0)
    }

    fun b(
        onBackPressedCallback: v_2
    ): d0_2 {
        // Unlike a(), this pushes onto the stack directly and returns the d0_2, which is also
        // recorded in the callback's list b.
        b.addLast(onBackPressedCallback)
        val d0 = d0_2(this, onBackPressedCallback)
        onBackPressedCallback.b.add(d0)
        e()
        onBackPressedCallback.c = e0_2(
            0, this,
            f0_2::class.java,
            "updateEnabledCallbacks",
            "updateEnabledCallbacks()V",
            0, 1
        )
        return d0
    }

    fun c() {
        var callback = c
        if (callback == null) {
            // the most recently added enabled callback handles the back press
            val iterator = b.listIterator(b.b())
            while (iterator.hasPrevious()) {
                val candidate = iterator.previous()
                if (candidate.a) {
                    callback = candidate
                    break
                }
            }
        }
        c = null
        if (callback != null) {
            callback.a()
            return
        }
        // a runs when no callback is enabled; if it is null, nothing happens.
        a?.run()
    }

    fun d(enabled: Boolean) {
        val dispatcher = e
        val callback = d
        if (dispatcher != null && callback != null) {
            val api = z_2.a
            // With e or d still null, nothing is registered and f keeps its value.
            if (enabled && !f) {
                api.b(dispatcher, 0, callback)
                f = true
            } else if (!enabled && f) {
                api.c(dispatcher, callback)
                f = false
            }
        }
    }

    fun e() {
        val previousEnabledState = g
        var hasEnabledCallbacks = false
        if (!b.isEmpty()) {
            for (item in b) {
                if (item.a) {
                    hasEnabledCallbacks = true
                    break
                }
            }
        }
        g = hasEnabledCallbacks
        if (hasEnabledCallbacks != previousEnabledState && Build.VERSION.SDK_INT >= 33) {
            d(hasEnabledCallbacks)
        }
    }
}
