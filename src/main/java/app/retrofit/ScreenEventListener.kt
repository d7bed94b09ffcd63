/*
 * Implements many unrelated listener and factory interfaces on one class: mTimer records which
 * constructor ran, and timingFieldName holds that variant's single state object. Each callback
 * casts timingFieldName to the type its variant stored, so a callback works only on the matching
 * variant. W fits the decor content view to window insets and manages a status guard view.
 * addScope, remove and removeScope keep a multi-map in which each key holds either one value or a
 * set of values. buildCachedSettings carries per-id history between calls, v records install
 * referrer results, and d logs analytics events as JSON.
 */
package app.retrofit

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.FrameLayout

import androidx.appcompat.app.e0_2
import androidx.appcompat.widget.m4_2
import androidx.appcompat.widget.w3_2
import androidx.core.view.ViewCompat
import androidx.lifecycle.p1_2
import androidx.lifecycle.r1_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase_Impl

import b2.u_2

import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.stetho.R
import com.google.android.gms.tasks.Task

import view.traversal.f0_2
import view.traversal.m2_2
import view.traversal.x_2

import gq.m0_2
import gq.x1_2

import java.io.File
import java.io.Serializable
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import app.handlers.t_2

import org.json.JSONException
import org.json.JSONObject

import t.b0_2
import t.h0_2

import xa.a0_2
import xa.w_2
import xa.z_2

class ScreenEventListener : x_2, InstallReferrerStateListener, fg.b_2, gg.a_2, l9.e_2, ob.a_2, v7.c_2, xa.r_2,
    xa.a_2, a0_2 {
    @JvmField
    val mTimer: Int

    @JvmField
    var timingFieldName: Any? = null

    /**
     * Variant numbers not listed below get an empty t.o_2, the per-id history map that
     * buildCachedSettings casts to.
     */
    constructor(value: Int) {
        mTimer = value
        when (value) {
            5 -> {
                val sharedPreferences: SharedPreferences = com.facebook.q_2.a()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                timingFieldName = sharedPreferences
            }

            11 -> timingFieldName = ConcurrentHashMap<Any, Any>()
            17 -> timingFieldName = AtomicLong()
            23 -> timingFieldName = HashMap<Any?, Any?>()
            26 -> {
                val initialMetadata = h0_2.a
                timingFieldName = b0_2<Any?, Any?>()
            }

            else -> timingFieldName = t.o_2<Any?>(null)
        }
    }

    /**
     * Leaves timingFieldName null, so d skips logging until a() stores a connector.
     */
    constructor(value: Int, flag: Boolean) {
        mTimer = value
    }

    constructor(context: Context) {
        mTimer = 20
        // Flag 128 is PackageManager.GET_META_DATA; apps without a meta-data block get
        // Bundle.EMPTY, so timingFieldName is never null here.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
        timingFieldName = metaData ?: Bundle.EMPTY
    }

    constructor(view: View) {
        mTimer = 7
        // From API 30 the f0_2 wrapper keeps the view in its d field; older versions use oi.c_2
        // instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val f0Var = f0_2(view, 6)
            f0Var.d = view
            timingFieldName = f0Var
        } else {
            timingFieldName = oi.c_2(view, 6)
        }
    }

    constructor(controller: WindowInsetsController) {
        mTimer = 7
        // Built with no view; the controller is stored in its e field instead.
        val f0Var = f0_2(null as View?, 6)
        f0Var.e = controller
        timingFieldName = f0Var
    }

    constructor(store: r1_2, factory: p1_2?, defaultCreationExtras: d5.b_2) {
        mTimer = 2
        val w3Var = w3_2(store, factory, defaultCreationExtras)
        timingFieldName = w3Var
    }

    constructor(database: WorkDatabase_Impl) {
        mTimer = 0
        timingFieldName = database
        lu.a_2(database, 3)
    }

    constructor(obj: Any?, value: Int) {
        mTimer = value
        timingFieldName = obj
    }

    constructor(referrerClient: la.a_2?, listener: ah.f_2?) {
        mTimer = 6
        timingFieldName = referrerClient
    }

    constructor(fileStore: mg.b_2) {
        mTimer = 14
        // Names the file com.crashlytics.settings.json inside the directory held in fileStore.b.
        timingFieldName = File(fileStore.b as File?, "com.crashlytics.settings.json")
    }

    constructor(threadFactory: zq.a_2?) {
        mTimer = 4
        // With zero core threads and a SynchronousQueue, each task is handed straight to a thread,
        // a new thread is started when none is idle, and idle threads end after 60 seconds.
        timingFieldName = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    override fun H() {}

    override fun W(view: View, value: m2_2): m2_2 {
        // Keeps the incoming top inset so that the insets are rebuilt at the end only when the top
        // changes.
        val originalTop = value.d()
        val delegate = timingFieldName as e0_2
        var newTop = value.d()
        val contentView = delegate.v
        val showGuard: Boolean
        // Only a content view with margin layout params is adjusted; otherwise the guard ends up
        // hidden.
        if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
            val isShown = delegate.v.isShown
            val changed: Boolean
            if (isShown) {
                // Both rects are created together once and reused on later passes.
                if (delegate.d0 == null) {
                    delegate.d0 = Rect()
                    delegate.e0 = Rect()
                }
                val rect = delegate.d0
                val rect2 = delegate.e0
                // Rect.set takes left, top, right, bottom, so b, d, c and a are read in those
                // roles.
                rect.set(value.b(), value.d(), value.c(), value.a())
                val viewGroup: ViewGroup? = delegate.B
                val fitSystemWindows: Method? = m4_2.a
                // When the reflective method is absent, rect keeps the values set from the insets;
                // any exception thrown while invoking it is ignored.
                if (fitSystemWindows != null) {
                    try {
                        fitSystemWindows.invoke(viewGroup, rect, rect2)
                    } catch (e: Exception) {
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val rootWindowInsets = ViewCompat.getRootWindowInsets(delegate.B)
                val childInsetLeft = if (rootWindowInsets == null) 0 else rootWindowInsets.b()
                val childInsetRight = if (rootWindowInsets == null) 0 else rootWindowInsets.c()
                val marginsChanged: Boolean
                // Margins are written only when they differ, and marginsChanged decides whether
                // the params are reassigned later.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context: Context = delegate.k
                // The guard is created only once, when a positive top inset first appears. It
                // starts GONE, with height equal to the top margin and side margins from the root
                // insets; -1 is MATCH_PARENT and 51 is Gravity.TOP | Gravity.LEFT. Later passes
                // resize it only when its height or side margins differ.
                if (top > 0 && delegate.D == null) {
                    delegate.D = View(context)
                    delegate.D.visibility = 8
                    val layoutParams2 = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    layoutParams2.leftMargin = childInsetLeft
                    layoutParams2.rightMargin = childInsetRight
                    delegate.B.addView(delegate.D, -1, layoutParams2)
                } else {
                    val view2: View? = delegate.D
                    if (view2 != null) {
                        val layoutParams3 = view2.layoutParams as ViewGroup.MarginLayoutParams
                        val height = layoutParams3.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || layoutParams3.leftMargin != childInsetLeft ||
                            layoutParams3.rightMargin != childInsetRight
                        ) {
                            layoutParams3.height = topMargin
                            layoutParams3.leftMargin = childInsetLeft
                            layoutParams3.rightMargin = childInsetRight
                            delegate.D.layoutParams = layoutParams3
                        }
                    }
                }
                val view3: View? = delegate.D
                val hasGuard = view3 != null
                // The color is set only while the guard is not visible: the light guard color when
                // bit 0x2000 of the window's system UI visibility is set, the normal guard color
                // otherwise.
                if (view3 != null && view3.visibility != 0) {
                    val view4: View = delegate.D
                    view4.setBackgroundColor(
                        if ((ViewCompat.getWindowSystemUiVisibility(view4) and 0x2000) != 0)
                            androidx.core.content.ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                        else
                            androidx.core.content.ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }
                // Unless delegate.I is set, an existing guard takes the top inset for itself: for
                // example a top of 63 becomes 0 in the insets passed on.
                if (!delegate.I && hasGuard) {
                    newTop = 0
                }
                showGuard = hasGuard
                changed = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showGuard = false
                changed = true
            } else {
                showGuard = false
                changed = false
            }
            if (changed) {
                delegate.v.layoutParams = layoutParams
            }
        } else {
            showGuard = false
        }
        // The guard is shown only when the content view has margin params, is shown, and the guard
        // exists; every other path sets it GONE.
        val guardView: View? = delegate.D
        if (guardView != null) {
            guardView.visibility = if (!showGuard) 8 else 0
        }
        // When the top changed, a copy with the new top and the other three sides unchanged is
        // dispatched; otherwise the original object is dispatched.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (originalTop != newTop) value.f(value.b(), newTop, value.c(), value.a()) else value
        )
    }

    /**
     * Stores the connector that d uses; passing null turns d into a no-op.
     */
    override fun a(obj: hg.o_2?) {
        timingFieldName = obj
    }

    override fun b(value: Int, obj: Serializable?) {
        if (value == 6 || value == 7 || value == 8) {
            val th = obj as Throwable?
        }
        (timingFieldName as ProfileInstallReceiver).setResultCode(value)
    }

    override fun c(w_: w_2?): xa.q_2 {
        // Variant 22 reads assets and variant 24 reads resources from timingFieldName; every other
        // variant returns a b0_2 wrapping this.
        when (mTimer) {
            22 -> {
                val assets = timingFieldName as AssetManager?
                return xa.b_2(0, assets, this)
            }

            24 -> {
                val instance = z_2.b
                val resources = timingFieldName as Resources?
                return xa.b_2(resources, instance)
            }

            else -> return xa.b0_2(this)
        }
    }

    fun create(): Any {
        val zo = timingFieldName as dr.i_2
        return ta.j(zo.c as nb.h_2?, zo.d as w3_2?)
    }

    override fun d(bundle: Bundle?, str: String?) {
        val analyticsConnector = timingFieldName as hg.o_2?
        if (analyticsConnector != null) {
            try {
                // The logged value is "$A$:" followed by serializeEvent's JSON. A null bundle
                // throws NullPointerException, which the JSONException catch does not handle.
                val fireLogValue = "\$A\$:" + serializeEvent(bundle!!, str)
                val core = analyticsConnector.a
                // The task gets the milliseconds elapsed since core.d and is handed to
                // controller.e.a.
                val elapsed = System.currentTimeMillis() - core.d
                val controller = core.g
                val task = hg.k_2(controller, elapsed, fireLogValue)
                controller.e.a(task)
            } catch (e: JSONException) {
            }
        }
    }

    override fun dispose() {
        val element: x1_2 = timingFieldName as m0_2
        // A job that is no longer active is left untouched; an active one gets c(null).
        if (!element.isActive) {
            return
        }
        element.c(null)
    }

    override fun e(uri: Uri?): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.m_2(timingFieldName as ContentResolver?, uri)
    }

    override fun f(manager: AssetManager?, str: String?): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j(manager, str, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun addScope(obj: Any?, obj2: Any?) {
        val b0Var = timingFieldName as b0_2<Any?, Any?>
        // b0Var.d returns the slot for obj, or a negative number when obj is absent whose bitwise
        // complement is the free slot: -4 means insert at slot 3.
        val i = b0Var.d(obj)
        val z = i < 0
        val obj3: Any? = if (z) null else b0Var.c[i]
        var value = obj2
        // A key holds one value directly until a second, different instance arrives, and then both
        // move into a t.e0_2 set. An existing set only gains the new value, and the same instance
        // is kept as is; sameness here is by reference.
        if (obj3 != null) {
            if (obj3 is t.e0_2<*>) {
                (obj3 as t.e0_2<Any?>).a(obj2)
                value = obj3
            } else if (obj3 !== obj2) {
                val e0Var = t.e0_2<Any?>()
                e0Var.a(obj3)
                e0Var.a(obj2)
                value = e0Var
            } else {
                value = obj3
            }
        }
        if (z) {
            val inv = i.inv()
            b0Var.b[inv] = obj
            b0Var.c[inv] = value
        } else {
            b0Var.c[i] = value
        }
    }

    fun recordException(int: jg.h0_2?, thread: Thread, exception: Throwable?) {
        val n = timingFieldName as hg.n_2
        // Synchronizing on n serializes calls. The i_2 task carries the current time, the
        // exception, the thread and the int, and any exception from hg.b0_2.a on the returned task
        // is discarded.
        synchronized(n) {
            Objects.toString(exception)
            thread.name
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = n.e.b(hg.i_2(n, currentTimeMillis, exception, thread, int))
            try {
                hg.b0_2.a(task)
            } catch (ignored: Exception) {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildCachedSettings(event: t_2, calculator: i2.w_2): b2.e_2 {
        val changes = t.o_2<Any?>((event.m() as ArrayList<*>).size)
        val list = event.m() as ArrayList<*>
        val size = list.size
        for (i in 0 until size) {
            val aVar = list[i] as u_2
            // timingFieldName is the t.o_2 history keyed by each item's c(), and it carries over
            // from one call to the next.
            val previousData = timingFieldName as t.o_2<Any?>
            val previous = previousData.c(aVar.c()) as b2.t_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // An id with no history uses its own current j() and e() as previous time and
            // position, with previous down false; otherwise the stored position goes through
            // calculator.J.
            if (previous == null) {
                previousTime = aVar.j()
                previousPosition = aVar.e()
                previousDown = false
            } else {
                previousTime = previous.c()
                previousDown = previous.a()
                previousPosition = calculator.J(previous.b())
            }
            changes.l(
                aVar.c(),
                b2.s_2(
                    aVar.c(),
                    aVar.j(),
                    aVar.e(),
                    aVar.a(),
                    aVar.g(),
                    previousTime,
                    previousPosition,
                    previousDown,
                    aVar.i(),
                    aVar.b(),
                    aVar.h(),
                    aVar.d()
                )
            )
            // History is refreshed with j, f and a while a() is true and dropped once it is false,
            // so after a false a() the same id starts fresh on the next call.
            if (aVar.a()) {
                previousData.l(aVar.c(), b2.t_2(aVar.j(), aVar.f(), aVar.a()))
            } else {
                previousData.m(aVar.c())
            }
        }
        return b2.e_2(changes, event)
    }

    @Suppress("UNCHECKED_CAST")
    fun remove(obj: Any?, obj2: Any?): Boolean {
        val b0Var = timingFieldName as b0_2<Any?, Any?>
        // Unlike addScope, a single stored value is matched with equals, not by reference.
        val existing = b0Var.e(obj)
        var removed = false
        if (existing == null) {
            return false
        }
        if (existing is t.e0_2<*>) {
            val set = existing as t.e0_2<Any?>
            val result = set.j(obj2)
            // After a removal from a set, the key is dropped from the map when the set's g() check
            // passes.
            if (result && set.g()) {
                b0Var.g(obj)
            }
            return result
        }
        if (existing == obj2) {
            b0Var.g(obj)
            removed = true
        }
        return removed
    }

    /** Removes [obj] from every entry; each full slot of the map has a control byte below 0x80. */
    @Suppress("UNCHECKED_CAST")
    fun removeScope(obj: Any?) {
        val b0Var = timingFieldName as b0_2<Any?, Any?>
        val jArr: LongArray = b0Var.a
        // i is the index of the last group word scanned: with three words, groups 0 and 1 are
        // visited.
        val i = jArr.size - 2
        if (i >= 0) {
            var i2 = 0
            while (true) {
                var j2 = jArr[i2]
                // Only words that fail this mask test are scanned byte by byte.
                if (((j2.inv() shl 7) and j2 and -9187201950435737472L) != -9187201950435737472L) {
                    // The last group (i2 == i) scans 7 bytes and every earlier group scans 8: for
                    // i2 - i = 0 the expression is 8 - 1, and for a negative difference it is 8 -
                    // 0.
                    val count = 8 - ((i2 - i).inv() ushr 31)
                    for (i4 in 0 until count) {
                        if ((j2 and 0xffL) < 128L) {
                            // The slot index is the group times 8 plus the byte position, so group
                            // 2, byte 5 gives slot 21.
                            val i5 = (i2 shl 3) + i4
                            val key = b0Var.b[i5]
                            val obj2 = b0Var.c[i5]
                            val empty: Boolean
                            if (obj2 is t.e0_2<*>) {
                                val set = obj2 as t.e0_2<Any?>
                                set.j(obj)
                                empty = set.g()
                            } else {
                                empty = obj2 === obj
                            }
                            // An entry is deleted when its single value is obj by reference, or
                            // when its set passes g() after obj is taken out.
                            if (empty) {
                                b0Var.h(i5)
                            }
                        }
                        // Shifting right by 8 brings the next slot's control byte into the low
                        // byte.
                        j2 = j2 shr 8
                    }
                    // A count other than 8 means the last group was just scanned, so the scan
                    // ends.
                    if (count != 8) {
                        return
                    }
                }
                if (i2 == i) {
                    return
                }
                i2++
            }
        }
    }

    override fun toString(): String {
        when (mTimer) {
            // Variant 16 must hold a String in timingFieldName; every other variant uses the
            // default toString.
            16 -> return timingFieldName as String
        }
        return super.toString()
    }

    override fun v(responseCode: Int) {
        // Returns at once when nc.a_2.b(this) is true; any Throwable raised later in the method
        // goes to nc.a_2.a.
        if (nc.a_2.b(this)) return

        val referrerClient = timingFieldName as la.a_2?

        try {
            when (responseCode) {
                0 -> {
                    val response: ReferrerDetails
                    try {
                        response = referrerClient!!.b()
                    } catch (e: RemoteException) {
                        // A RemoteException returns before referrerClient.a() is reached.
                        return
                    }
                    val referrer = response.a()
                    // The referrer is saved only when eq.h_2.N matches "fb" or "facebook"; for
                    // code 0, is_referrer_updated is set either way.
                    if (referrer != null &&
                        (eq.h_2.N(referrer, "fb", false) || eq.h_2.N(referrer, "facebook", false))
                    ) {
                        com.facebook.q_2.a().getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                        ).edit().putString("install_referrer", referrer).apply()
                    }
                    com.facebook.q_2.a().getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                    ).edit().putBoolean("is_referrer_updated", true).apply()
                }

                // Code 2 marks the referrer as updated without saving one; other codes write
                // nothing.
                2 -> com.facebook.q_2.a()
                    .getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                    ).edit().putBoolean("is_referrer_updated", true).apply()
            }
            try {
                // Reached for every response code except a code 0 that hit a RemoteException;
                // failures from a() are ignored.
                referrerClient!!.a()
            } catch (e: Exception) {
            }
        } catch (var6: Throwable) {
            nc.a_2.a(this, var6)
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, event: String?): String {
            // Builds an object with "name" and "parameters": a bundle {value=3} with event
            // "purchase" gives {"name":"purchase","parameters":{"value":3}}. With org.json, a null
            // event removes "name" instead of storing null.
            val eventJson = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            eventJson.put("name", event)
            eventJson.put("parameters", params)
            return eventJson.toString()
        }
    }
}
