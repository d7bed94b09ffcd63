/*
 * Runnable that performs one of many unrelated actions, chosen by kind, on a stored target. The
 * target is cast to the type that kind expects, so a mismatched pair fails with ClassCastException
 * when run. Kind 0 runs a pending task once, and kind 2 recreates an activity through a reflective
 * relaunch route below API 28. Kinds 20, 21 and 25 to 27 act on widget objects, and most other
 * kinds forward the target to a static helper. The final else covers every kind above 28.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.webkit.WebView
import androidx.core.app.g_2
import androidx.core.app.h_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.r1_2
import androidx.work.CoroutineWorker
import bytes.StreamTasks
import com.airbnb.epoxy.EpoxyRecyclerView
import com.inmobi.media.a7_2
import com.inmobi.media.ed_2
import com.inmobi.media.f2_2
import com.inmobi.media.g1_2
import com.inmobi.media.ja_2
import com.inmobi.media.k0_2
import com.inmobi.media.k4_2
import com.inmobi.media.q8_2
import com.inmobi.media.qc_2
import com.inmobi.media.v2_2
import com.inmobi.media.wc_2
import com.inmobi.media.x0_2
import com.inmobi.media.z1_2
import com.inmobi.media.z2_2
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import dispatch.RunnableTask
import helpers.ButtonHelpers
import java.io.ByteArrayInputStream
import ixvelio.app.remove.customview.UnSeekableSeekBar
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class p_2(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = (target as q_2)
                // b runs at most once: it is cleared after running, so a second run of this task
                // does nothing.
                wrapper.b?.let {
                    it.run()
                    wrapper.b = null
                }
            }
            1 -> t_2.a(target as t_2)
            2 -> {
                val activity = (target as Activity)
                // An activity that is already finishing is left alone.
                if (activity.isFinishing) return

                val sdk = Build.VERSION.SDK_INT
                // From API 28, recreate() is used directly.
                if (sdk >= Build.VERSION_CODES.P) {
                    activity.recreate()
                } else {
                    // Only API 26 and 27 call the reflected relaunch method, and if it is missing
                    // they fall back at once. Lower levels call recreate() inside the same
                    // callback setup.
                    val isRefreshChain = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                    val relaunchMethod = h_2.f

                    // On API 26/27 the activity is relaunched through its activity thread by reflection;
                    // any failure falls back to a plain recreate().
                    val recreateWorked = run {
                        if (isRefreshChain && relaunchMethod == null) return@run false

                        // With neither h_2.e nor h_2.d available, the reflective route is skipped.
                        if (h_2.e == null && h_2.d == null) return@run false

                        try {
                            // A null from either reflected field read also falls back to a plain
                            // recreate().
                            val mCurrentConfigObj = h_2.c.get(activity) ?: return@run false
                            val mViewModelStoreObj = h_2.b.get(activity) ?: return@run false
                            val capturedApp = activity.application
                            // The callbacks are registered on the application before relaunching.
                            // They are handed to the first posted task together with the value
                            // read from h_2.c.
                            val lifecycleCallbacks = g_2(activity)
                            capturedApp.registerActivityLifecycleCallbacks(lifecycleCallbacks)

                            val handler = h_2.g
                            handler.post(RunnableTask(1, lifecycleCallbacks, mCurrentConfigObj))
                            try {
                                if (isRefreshChain) {
                                    // The ten arguments are positional and must match the
                                    // reflected method's signature. A mismatch throws inside
                                    // invoke and ends in the fallback recreate().
                                    relaunchMethod!!.invoke(
                                        mViewModelStoreObj,
                                        mCurrentConfigObj,
                                        null,
                                        null,
                                        0,
                                        false,
                                        null,
                                        null,
                                        false,
                                        false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                // This is posted from finally, so the second task is queued
                                // whether the relaunch call returns or throws.
                                handler.post(RunnableTask(2, capturedApp, lifecycleCallbacks))
                            }
                            true
                        } catch (ignored: Throwable) {
                            false
                        }
                    }

                    if (!recreateWorked) {
                        activity.recreate()
                    }
                }
            }
            3 -> r1_2.a(4, target as ArrayList<*>)
            4 -> Fragment.b(target as Fragment)
            5 -> {
                CoroutineWorker.c(target as CoroutineWorker)
            }
            6 -> a7_2.a(target as a7_2)
            7 -> ed_2.a(target as ed_2)
            8 -> f2_2.b_2.a.a(target as WebView)
            9 -> g1_2.a(target as g1_2)
            10 -> ja_2.a(target as ja_2)
            11 -> k0_2.c.a(target as k0_2)
            12 -> k4_2.a(target as k4_2)
            13 -> q8_2.a(target as q8_2)
            14 -> qc_2.a(target as qc_2)
            15 -> com.inmobi.media.r1_2.a(target as com.inmobi.media.r1_2)
            16 -> v2_2.a(target as v2_2)
            17 -> wc_2.a(target as wc_2)
            18 -> x0_2.b(target as com.inmobi.media.f_2)
            19 -> z2_2.b(target as z1_2)
            20 -> {
                (target as BeforeAfterVideoSlider).apply {
                    // Seeks the slider to the seek bar's current progress.
                    seekToProgress((binding.seekBar as UnSeekableSeekBar).progress)
                }
            }
            21 -> {
                (target as EpoxyRecyclerView).apply {
                    // This runs only while f is true and clears f first. The current adapter, if
                    // any, is detached with swapAdapter(null, true) and kept in c.
                    if (f) {
                        f = false
                        adapter?.let {
                            swapAdapter(null, true)
                            c = it
                        }
                        // The recycled view pool's a() runs only when
                        // ButtonHelpers.shouldClearPool allows it for this context.
                        if (ButtonHelpers.shouldClearPool(this.context)) {
                            recycledViewPool.a()
                        }
                    }
                }
            }
            22 -> StreamTasks.process(target as ByteArrayInputStream)
            23 -> (target as com.facebook.e_2).a()
            24 -> com.facebook.internal.p_2.g(target as com.facebook.internal.p_2)
            25 -> (target as com.google.android.material.textfield.c_2).t(true)
            26 -> {
                (target as com.google.android.material.textfield.i_2).apply {
                    // The popup state is read once and used both for the t call and to set m, so
                    // the two agree.
                    val showing = h.isPopupShowing
                    t(showing)
                    m = showing
                }
            }
            27 -> (target as com.google.android.material.timepicker.e_2).m()
            28 -> BiddingBaseManager.c(target as BiddingBaseManager)
            else -> ShowOperationState.a(target as ShowOperationState)
        }
    }
}
