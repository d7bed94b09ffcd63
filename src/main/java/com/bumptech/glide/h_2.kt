/*
 * Keeps one s_2 state per AccessTokenAppIdPair in a HashMap and routes incoming events into those
 * states. Method a walks an r_2's pair-to-events map and hands each e_2 to the state that d finds
 * or builds; b only looks up, c totals every state's c collection, and e exposes the keys. Every
 * method locks this instance, and c also locks each state while it reads it.
 */
package com.bumptech.glide

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.e_2
import com.facebook.appevents.r_2
import com.facebook.appevents.s_2
import com.facebook.q_2
import results.ResultUtils
import safecall.SafeCallUtils

class h_2(type: Int) {
    @JvmField
    val a: HashMap<AccessTokenAppIdPair, s_2>

    init {
        // Every branch leaves a as an empty HashMap, so type has no effect on how the map behaves.
        when (type) {
            1 -> a = hashMapOf()
            2 -> {
                a = HashMap()
                HashMap<Any, Any>()
            }

            else -> a = HashMap()
        }
    }

    @Synchronized
    fun a(events: r_2) {
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<e_2>>>? = null
        // events.a is read only when SafeCallUtils.isBlocked returns false, and a throwable goes
        // to handleThrowable instead of propagating.
        if (!SafeCallUtils.isBlocked(events)) {
            try {
                entries = events.a.entries
            } catch (th: Throwable) {
                SafeCallUtils.handleThrowable(events, th)
            }
        }
        // entries stays null when the events object is blocked or reading it failed
        for ((key, value) in entries ?: return) {
            // d may build a missing state; when it returns null, that pair's events are dropped.
            val sessionState = d(key)
            if (sessionState != null) {
                for (appEvent: e_2 in value) {
                    sessionState.a(appEvent)
                }
            }
        }
    }

    @Synchronized
    fun b(accessTokenAppIdPair: AccessTokenAppIdPair): s_2? {
        return this.a[accessTokenAppIdPair]
    }

    @Synchronized
    fun c(): Int {
        var count = 0
        for (sessionState in this.a.values) {
            var size = 0
            synchronized(sessionState) {
                val count2 = !SafeCallUtils.isBlocked(sessionState)
                if (count2) {
                    try {
                        size = sessionState.c.size
                    } catch (th: Throwable) {
                        SafeCallUtils.handleThrowable(sessionState, th)
                    }
                }
            }
            // A blocked or failing state adds 0, so states holding 3 and 2 entries plus one
            // blocked state give 5.
            count += size
        }

        return count
    }

    @Synchronized
    fun d(accessTokenAppIdPair: AccessTokenAppIdPair): s_2? {
        var state = this.a[accessTokenAppIdPair]
        if (state == null) {
            val context = q_2.a()
            // A new state is built only when d_2.r returns non-null for the current context.
            val stateSource = d_2.r(context)
            if (stateSource != null) {
                state = s_2(stateSource, ResultUtils.fromContext(context))
            }
        }

        if (state == null) {
            return null;
        }
        // The put also runs for a state that was already present, storing the same value again.
        this.a.put(accessTokenAppIdPair, state);

        return state;
    }

    @Synchronized
    fun e(): Set<AccessTokenAppIdPair> {
        // The returned set is the map's live key view, so it also shows pairs that d adds later.
        return this.a.keys
    }

}
