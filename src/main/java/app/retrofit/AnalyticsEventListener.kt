/*
 * Holds four loosely typed slots whose meaning depends on which constructor ran, and each method
 * casts them to the types its own constructor stored. One setup keeps a map from keys to reference
 * objects tied to a reference queue, filled by activate and emptied by cleanupActiveReference.
 * Another wraps a database for insert, and another sends values through a channel and starts one
 * coroutine in the given scope. Another forwards a bundle to a logger and blocks until d sees the
 * "_ae" event. Each method assumes the constructor that filled the slots it casts.
 */
package app.retrofit

import android.os.Bundle

import androidx.work.impl.WorkDatabase_Impl

import app.ui.layout.a2_2

import kotlinx.coroutines.CoroutineScope as f0_2
import gq.i0_2
import gq.m1_2
import gq.n1_2

import java.lang.ref.ReferenceQueue
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import o4.t_2

import ql.n4
import ql.z0_2

import ta.x_2

class AnalyticsEventListener : fg.b_2, fg.a_2 {
    @JvmField
    val self: Any?

    @JvmField
    val mIoExecutor: Any?

    @JvmField
    val mBreadcrumbHandlers: Any?

    @JvmField
    var mScheduler: Any? = null

    constructor(variant: Int) {
        when (variant) {
            5 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(ta.a_2())
                mIoExecutor = HashMap<Any?, Any?>()
                mBreadcrumbHandlers = ReferenceQueue<Any?>()
                self = executor
                // Submitted last, after every field this variant uses has been assigned.
                executor.execute(androidx.appcompat.app.q_2(this, 19))
            }

            else -> {
                // Any variant number other than 5 takes this branch, and only this branch fills
                // mScheduler; variant 5 leaves it null.
                val initial = n4.b
                mIoExecutor = z0_2.d()
                mBreadcrumbHandlers = z0_2.d()
                mScheduler = z0_2.d()
                self = initial
            }
        }
    }

    constructor(database: WorkDatabase_Impl) {
        self = database
        mIoExecutor = d_2(database, 1)
        mBreadcrumbHandlers = h_2(database, 0)
        mScheduler = h_2(database, 1)
    }

    constructor(first: ba.a_2?, second: ba.a_2?, third: ba.b_2?, fourth: ba.b_2?) {
        self = first
        mIoExecutor = second
        mBreadcrumbHandlers = third
        mScheduler = fourth
    }

    constructor(logger: ea.b_2?, timeUnit: TimeUnit?) {
        // A fresh private object whose only use is as the lock that h synchronizes on.
        mBreadcrumbHandlers = Any()
        self = logger
        mIoExecutor = timeUnit
    }

    constructor(scope: f0_2, onCompletion: ar.g_2?, consumer: t_2?) {
        self = scope
        mIoExecutor = consumer
        mBreadcrumbHandlers = com.bumptech.glide.c_2.a(Int.MAX_VALUE, 6, null)
        // Counts emits; emit launches its coroutine only when this reads zero.
        mScheduler = AtomicInteger(0)
        // When the scope's context has a job under key m1_2.a, a2_2 is registered on it with
        // onCompletion and this instance; with no job nothing is registered.
        val job = scope.coroutineContext.get(m1_2.a)
        if (job != null) {
            job.i(a2_2(7, onCompletion, this))
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun activate(key: ta.q_2?, resource: ta.r_2?) {
        val reference = ta.b_2(key, resource, mBreadcrumbHandlers as ReferenceQueue<Any?>)
        // Replacing an entry calls a() on the old reference, so the map holds at most one
        // reference per key.
        val previous = (mIoExecutor as HashMap<Any?, Any?>).put(key, reference) as ta.b_2?
        if (previous != null) {
            previous.a()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun cleanupActiveReference(reference: ta.b_2) {
        // Removal from the map happens under the lock, while building and handing off the resource
        // happens after the lock is released.
        val resource: x_2 = synchronized(this) {
            (mIoExecutor as HashMap<Any?, Any?>).remove(reference.a)
            // Returns without notifying when reference.b is false or reference.c is null; the map
            // entry has still been removed.
            if (!reference.b) {
                return
            }
            reference.c ?: return
        }
        // mScheduler must hold a ta.m_2 by now, because the cast on the next line throws on null;
        // variant 5 starts it as null.
        val engineResource = ta.r_2(resource, true, false, reference.a, mScheduler as ta.m_2?)
        (mScheduler as ta.m_2).d(reference.a, engineResource)
    }

    fun insert(entity: g_2?) {
        val database: w7.q_2 = self as WorkDatabase_Impl
        // The calls run in the order b, c, e, o, and j in finally runs even if e or o throws, in
        // which case o is skipped.
        database.b()
        database.c()
        try {
            (mIoExecutor as d_2).e(entity)
            database.o()
        } finally {
            database.j()
        }
    }

    /** Releases the waiting [h] call once the "_ae" event arrives. */
    override fun d(bundle: Bundle?, eventName: String?) {
        val latch = mScheduler as CountDownLatch?
        if (latch == null) {
            return
        }
        if ("_ae" == eventName) {
            latch.countDown()
        }
    }

    fun emit(value: o4.q_2?) {
        val result = (mBreadcrumbHandlers as iq.e_2).k(value)
        // A closed result rethrows its cause, or an iq.p_2 when it has none; an iq.k_2 result
        // fails check with IllegalStateException.
        if (result is iq.j) {
            throw result.a ?: iq.p_2("Channel was closed normally")
        }
        check(result !is iq.k_2)
        // Only the emit that finds the counter at zero launches o4.n_2 in the scope; later emits
        // only send to the channel.
        if ((mScheduler as AtomicInteger).getAndIncrement() == 0) {
            val block = o4.n_2(this, null)
            i0_2.x(self as f0_2, null, null, block, 3)
        }
    }

    /** Forwards the event and waits up to 500 units of the stored time unit for the "_ae" callback. */
    override fun h(bundle: Bundle?) {
        synchronized(mBreadcrumbHandlers!!) {
            Objects.toString(bundle)
            // The latch is created before forwarding, so a d call made during the forward still
            // finds it. Clearing it afterwards turns later "_ae" events into no-ops. An
            // interruption ends the wait early and is ignored.
            mScheduler = CountDownLatch(1)
            (self as ea.b_2).h(bundle)
            try {
                (mScheduler as CountDownLatch).await(500, mIoExecutor as TimeUnit?)
            } catch (e: InterruptedException) {
            }
            mScheduler = null
        }
    }
}
