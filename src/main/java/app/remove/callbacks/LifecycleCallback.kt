/*
 * Reacts to an owner's lifecycle events, with behaviour chosen by kind. Only kind 2 is handled,
 * and every other kind throws IllegalArgumentException. For kind 2 the target is a ButtonAction.
 * Its collectJob is launched in the source's lifecycle scope at ON_START and cancelled at ON_STOP,
 * so collection runs only while the owner is started. All other events are ignored.
 */
package app.remove.callbacks

import androidx.lifecycle.LifecycleEventObserver as c0_2
import androidx.lifecycle.LifecycleOwner as e0_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.Lifecycle.Event as q_2
import kotlinx.coroutines.Job as g2_2
import gq.i0_2
import app.async.flowCollectLauncher
import database.dao.ButtonAction

class LifecycleCallback(
    val target: Any,
    val kind: Int
) : c0_2 {

    override fun onStateChanged(source: e0_2, event: q_2) {
        when (kind) {
            2 -> {
                val owner = target as ButtonAction
                when (event) {
                    // Start collecting in the owner's scope while started, cancel on stop
                    q_2.ON_START -> {
                        owner.collectJob = i0_2.x(
                            g1_2.g(source),
                            null,
                            null,
                            { owner.flowCollectLauncher() },
                            3
                        )
                    }

                    q_2.ON_STOP -> {
                        (owner.collectJob as g2_2?)?.cancel(null)
                        // Clearing the job means a second ON_STOP with no start in between does
                        // nothing, because the safe call skips null.
                        owner.collectJob = null
                    }

                    else -> {}
                }
            }

            else -> throw IllegalArgumentException("LifecycleCallback kind $kind: its branch stands in LifecycleCallbackMerged (no caller in the build)")
        }
    }
}
