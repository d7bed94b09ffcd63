/*
 * Reacts to lifecycle events, with kind choosing the reaction. Kind 0 copies every event into a
 * Compose MutableState. Kind 1 calls d() on its target at ON_DESTROY. Any other kind, at
 * ON_DESTROY, looks through the back stack list held in the target for the last entry whose f
 * equals the fragment's tag, and hands that entry to the target's b().b. Only target and kind
 * persist between events.
 */
package app.remove.callbacks

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.c0_2
import androidx.lifecycle.LifecycleOwner as e0_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.Lifecycle.Event as q_2
import kotlinx.coroutines.Job as g2_2
import gq.i0_2
import app.listeners.a_2
import app.async.FlowCollectLauncher
import j7.n_2
import kotlinx.coroutines.flow.MutableStateFlow as x1_2
import database.dao.ButtonAction
import m7.f_2
import androidx.compose.runtime.MutableState

/** The lifecycle observers the shrinker merged into LifecycleCallback that no caller in the build uses (only kind 2, EnhanceImageActivity, is built), moved here verbatim */
class LifecycleCallbackMerged(
    val target: Any,
    val kind: Int
) : c0_2 {

    override fun onStateChanged(source: e0_2, event: q_2) {
        when (kind) {
            0 -> {
                (target as MutableState<q_2>).value = event
            }

            1 -> {
                // Kind 1 ignores every event except ON_DESTROY.
                if (event == q_2.ON_DESTROY) {
                    (target as a_2).d()
                }
            }

            else -> {
                if (event == q_2.ON_DESTROY) {
                    // The source must be a fragment for this kind; any other lifecycle owner fails
                    // here with ClassCastException.
                    val fragment = source as Fragment
                    val target = target as f_2
                    // Last back stack entry whose id matches the fragment's tag
                    val entry = ((target.b().f.a as x1_2<*>).value as Iterable<*>)
                        .lastOrNull { navBackStackEntry -> (navBackStackEntry as n_2).f == fragment.tag } as n_2?
                    if (entry != null) {
                        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                            entry.toString()
                            source.toString()
                        }
                        // This runs only when some entry matched the tag; with no match, the
                        // destroy event changes nothing.
                        target.b().b(entry)
                    }
                }
            }
        }
    }
}
