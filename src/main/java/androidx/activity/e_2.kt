/*
 * Runs one of sixteen unrelated jobs chosen by the integer a, treating b as the object that job
 * works on. Most branches are one short call, but a few do real work: case 9 walks two
 * hash-table-style maps of semantics nodes slot by slot to report text changes and then rebuilds
 * its snapshot, case 10 sets up a transport and drains its pending queue, and case 12 hands off to
 * loadEmojiMetadata. run() takes no lock itself, so each branch relies on its own synchronized
 * blocks where the objects are shared.
 */
package androidx.activity

import android.content.pm.PackageManager
import android.os.Trace

import androidx.lifecycle.u0_2

import com.google.firebase.perf.v1.AndroidApplicationInfo
import com.google.firebase.perf.v1.ApplicationInfo

import app.listeners.r2_2
import app.listeners.s2_2

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import jg.f1_2

import q2.DM.CDJVOGM

/**
 * a picks the branch in run() and b is cast to that branch's type, so a mismatched pair fails with
 * ClassCastException when run is called; construction itself checks nothing.
 */
class e_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> (b as r_2).invalidateMenu()
            1 -> {
                val owner = b as u0_2
                val lifecycleRegistry = owner.f
                // Case 1 works in two steps: ON_PAUSE is dispatched and c is set only when b is
                // zero, and ON_STOP follows only when a is also zero and c has been set, either
                // now or by an earlier run; d then records that the stop was sent.
                if (owner.b == 0) {
                    owner.c = true
                    lifecycleRegistry.f(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    lifecycleRegistry.f(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            2 -> {
                val load = b as com.airbnb.lottie.f0_2
                // A null d means nothing is delivered; otherwise a non-null a goes to the
                // listeners in load.a and a null a sends b to the listeners in load.b.
                val result = load.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(load) {
                            // Listeners are copied before iteration while holding the load lock,
                            // so a listener that adds or removes listeners on load during its
                            // callback cannot break the loop with a
                            // ConcurrentModificationException.
                            for (listener in ArrayList(load.a)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val t = result.b
                        synchronized(load) {
                            val listeners = ArrayList(load.b)
                            // With no failure listener the error is only logged, not thrown.
                            if (listeners.isEmpty()) {
                                ha.c_2.c("Lottie encountered an error but no failure listener was added:", t)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(t)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val reason = b as com.facebook.appevents.o_2
                // The call runs only when nc.a_2.b returns false for i_2, and any Throwable from
                // it is handed to nc.a_2.a instead of escaping run(); case 14 uses the same guard
                // for h_2.
                if (!nc.a_2.b(com.facebook.appevents.i_2::class.java)) {
                    try {
                        com.facebook.appevents.i_2.d(reason)
                    } catch (th: Throwable) {
                        nc.a_2.a(com.facebook.appevents.i_2::class.java, th)
                    }
                }
            }
            4 -> {
                val request = b as com.facebook.internal.s_2
                val defaultAudience = request.b
                val destination = com.facebook.internal.t_2.b(defaultAudience)
                request.a.b(destination)
            }
            5 -> com.vungle.ads.internal.util.a_2.a(b as com.vungle.ads.internal.util.a_2)
            6 -> {
                val composeView = b as i2.w_2
                composeView.t0 = false
                // n0 must be non-null here, since !! throws otherwise, and must hold action 10,
                // ACTION_HOVER_EXIT; any other action throws IllegalStateException before K is
                // called, with t0 already false by then.
                composeView.n0!!.let { hoverEvent ->
                    if (hoverEvent.getActionMasked() != 10) {
                        throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString())
                    }
                    composeView.K(hoverEvent)
                }
            }
            7 -> (b as mn.a_2).invoke()
            8 -> {
                val semanticsHelper = b as i2.h0_2
                // Each step gets its own trace section, with endSection in finally so sections
                // stay balanced if a step throws; J is reset only when both steps finish without
                // throwing.
                Trace.beginSection("measureAndLayout")
                try {
                    semanticsHelper.d.x(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    semanticsHelper.n()
                } finally {
                    Trace.endSection()
                }
                semanticsHelper.J = false
            }
            9 -> {
                val self = b as k1.c_2
                // Nothing happens unless j() is true; the layout pass runs first, so n and l walk
                // up-to-date semantics from the root against the snapshot o.
                if (self.j()) {
                    val view = self.a
                    view.x(true)
                    self.n(view.semanticsOwner.a(), self.o)
                    self.l(view.semanticsOwner.a(), self.o)
                    val currentNodes = self.i()
                    val nodeIds = currentNodes.b
                    val metadata = currentNodes.a
                    // metadata holds one long of eight control bytes per group, and lastGroup is
                    // the last group to visit; an array shorter than 2 skips the scan.
                    val lastGroup = metadata.size - 2
                    val previousNodes = self.n
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A group is scanned only when at least one of its 8 control bytes marks a full slot
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for every group before the last and 7 for the last: with
                                // group 2 and lastGroup 3, (-1).inv() is 0 and ushr 31 gives 0;
                                // with group 3, 0.inv() is -1 and ushr 31 gives 1.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A control byte below 128 has its high bit clear and marks an
                                    // occupied slot; its key sits at group*8+slot, so group 2,
                                    // slot 5 reads index 21.
                                    if ((slots and 0xffL) < 128L) {
                                        val nodeId = nodeIds[(group shl 3) + slot]
                                        val previous = previousNodes.f(nodeId) as r2_2?
                                        val current = currentNodes.f(nodeId) as s2_2?
                                        val node = current?.b() ?: z1.c_2.W("no value for specified key")
                                        val properties = node.d
                                        val id = node.g
                                        val propertyValues = properties.a
                                        // A node absent from previousNodes reports its text
                                        // through m for each property entry keyed by u; a node
                                        // seen before reports only when the value b1 derives from
                                        // the new list differs from the one derived from the old
                                        // list.
                                        if (previous == null) {
                                            for (entry in properties) {
                                                val textKey = o2.q_2.u
                                                if (entry.key == textKey) {
                                                    val list = propertyValues[textKey] as List<*>?
                                                    val text = if (list != null) an.r_2.b1(list) as q2.f_2? else null
                                                    self.m(id, text.toString())
                                                }
                                            }
                                        } else {
                                            for (entry in properties) {
                                                val textKey = o2.q_2.u
                                                if (entry.key == textKey) {
                                                    val oldList = previous.a.a[textKey] as List<*>?
                                                    val oldText = if (oldList != null) an.r_2.b1(oldList) as q2.f_2? else null
                                                    val newList = propertyValues[textKey] as List<*>?
                                                    val newText = if (newList != null) an.r_2.b1(newList) as q2.f_2? else null
                                                    if (oldText != newText) {
                                                        self.m(id, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting right by 8 brings the next slot's control byte into
                                    // the low byte.
                                    slots = slots shr 8
                                }
                                // Only the last group scans fewer than eight slots, so this ends
                                // the loop after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // previousNodes is then rebuilt from a fresh self.i() result, pairing each
                    // node with that result, so the next run compares against the state just
                    // reported.
                    previousNodes.a()
                    val latestNodes = self.i()
                    val latestIds = latestNodes.b
                    val latestValues = latestNodes.c
                    val latestMetadata = latestNodes.a
                    val lastLatestGroup = latestMetadata.size - 2
                    if (lastLatestGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = latestMetadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastLatestGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val valueIndex = (group shl 3) + slot
                                        val childId = latestIds[valueIndex]
                                        val node = (latestValues[valueIndex] as s2_2).b()
                                        previousNodes.i(childId, r2_2(node, self.i()))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastLatestGroup) {
                                break
                            }
                            group++
                        }
                    }
                    val rootNode = view.semanticsOwner.a()
                    val snapshotInfo = self.i()
                    // o becomes the root snapshot that the next run's n and l calls compare with,
                    // and p is cleared.
                    self.o = r2_2(rootNode, snapshotInfo)
                    self.p = false
                }
            }
            10 -> {
                val transport = b as li.e_2
                val app = transport.d
                // app.a() runs before app's context is read, as firebaseApp.a() does again before
                // firebaseApp.c is read below.
                app.a()
                val appContext = app.a
                transport.j_3 = appContext
                transport.o = appContext.packageName
                transport.k = di.a_2.e()
                transport.l = li.d_2(transport.j_3, mi.g_2(100L, 1L, TimeUnit.MINUTES))
                transport.m = ci.c_2.a()
                val startUp = transport.g
                val rcClient = transport.k
                val logSourceFlag = synchronized(di.g_2::class.java) {
                    if (di.g_2.b == null) {
                        di.g_2.b = di.g_2()
                    }
                    di.g_2.b
                }
                // A remote value of fpr_log_source that maps to a name in di.g_2.c is stored
                // through rcClient.c under the LogSourceName key and used; with no mapping, the
                // default -1 included, the value from rcClient.d is used if b() reports one, else
                // FIREPERF.
                val remoteValue = rcClient.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                val logSourceNames = di.g_2.c
                val mappedName = if (logSourceNames.containsKey(remoteValue)) logSourceNames[remoteValue] as String? else null
                val logSource = if (mappedName != null) {
                    rcClient.c.f("com.google.firebase.perf.LogSourceName", mappedName)
                    mappedName
                } else {
                    val cached = rcClient.d(logSourceFlag)
                    if (cached.b()) cached.a() as String else "FIREPERF"
                }
                transport.h = li.a_2(startUp, logSource)
                val appStateMonitor = transport.m
                // The add holds the lock on f, and li.e_2.s is wrapped in a WeakReference, so this
                // registration alone does not keep it reachable.
                synchronized(appStateMonitor.f) {
                    appStateMonitor.f.add(WeakReference(li.e_2.s))
                }
                val applicationInfoBuilder = ApplicationInfo.newBuilder()
                transport.n = applicationInfoBuilder
                val firebaseApp = transport.d
                firebaseApp.a()
                applicationInfoBuilder.g(firebaseApp.c.b)
                val androidApplicationInfoBuilder = AndroidApplicationInfo.newBuilder()
                androidApplicationInfoBuilder.a(transport.o)
                androidApplicationInfoBuilder.b()
                val context = transport.j_3
                // versionName stays empty if the package lookup fails or reports a null version.
                var versionName = ""
                try {
                    val packageVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    if (packageVersion != null) {
                        versionName = packageVersion
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // the version stays empty when the package cannot be found
                }
                androidApplicationInfoBuilder.c(versionName)
                applicationInfoBuilder.d(androidApplicationInfoBuilder)
                // c is set to true before the pending queue is drained; each queued li.b_2 is then
                // submitted to executor i wrapped in bg.g_2(9, ...), a null poll is skipped, and
                // the loop returns once b is empty.
                transport.c.set(true)
                while (true) {
                    val pending = transport.b
                    if (pending.isEmpty()) {
                        return
                    }
                    val task = pending.poll() as li.b_2?
                    if (task != null) {
                        transport.i.execute(bg.g_2(9, transport, task))
                    }
                }
            }
            11 -> {
                val self = b as mh.n_2
                val wasDrawn = self.b
                // Equivalent to wasDrawn && !c: b true with c false stays true, b true with c true
                // becomes false, and b false stays false.
                self.b = ((!wasDrawn || !self.c) && wasDrawn)
            }
            12 -> loadEmojiMetadata()
            13 -> {
                val self = b as xd.j
                (self.d as yd.i_2).f(r5.d_2(self, 27))
            }
            14 -> {
                val self = b as yb.h_2
                if (!nc.a_2.b(yb.h_2::class.java)) {
                    try {
                        self.b()
                    } catch (th: Throwable) {
                        nc.a_2.a(yb.h_2::class.java, th)
                    }
                }
            }
            else -> {
                val self = b as zh.z_2
                self.a.action
                // self.a.action is read and discarded; trySetResult completes the task with null,
                // or returns false without effect if the task is already complete. Any a not
                // matched above, negative values included, lands here.
                self.b.trySetResult(null)
            }
        }
    }

    /**
     * Fetches fonts through loader and reports to loader.h: g0 with the built metadata on success,
     * f0 with the Throwable on any failure, including a non-zero result code or a null typeface or
     * buffer. loader.b() runs after either outcome. If h is null at the start, nothing is fetched;
     * h is read again with a safe call under lock d when reporting, so a value cleared meanwhile
     * drops the report.
     */
    private fun loadEmojiMetadata() {
        val loader = b as u4.p_2
        synchronized(loader.d) {
            if (loader.h == null) {
                return
            }
        }
        try {
            val fontResult = loader.c()
            val resultCode = fontResult.e
            if (resultCode == 2) {
                synchronized(loader.d) {}
            }
            if (resultCode != 0) {
                // Any code other than 0 becomes an exception, which the outer catch reports
                // through f0.
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The nested trace sections close in reverse order through finally blocks even when
            // typeface or buffer creation throws.
            val metadata = try {
                Trace.beginSection(CDJVOGM.riFCvUvjPuACkSh)
                val typeface = v3.k_2.a.w(loader.a, arrayOf(fontResult), 0)
                val buffer = fj.m_2.u(loader.a, fontResult.a)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    v8.n_2(typeface, f1_2.C(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(loader.d) {
                loader.h?.g0(metadata)
            }
            loader.b()
        } catch (throwable: Throwable) {
            synchronized(loader.d) {
                loader.h?.f0(throwable)
            }
            loader.b()
        }
    }
}
