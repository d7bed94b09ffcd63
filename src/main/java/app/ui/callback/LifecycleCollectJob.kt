/*
 * Runs ObserveStateJob for flow and action inside the block given to g1_2.j, together with the
 * owner's lifecycle and the chosen lifecycle state.
 */
package app.ui.callback

import androidx.lifecycle.LifecycleOwner as e0_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.Lifecycle.State as r_2
import jq.i_2

internal class LifecycleCollectJob(
    private val owner: e0_2,
    private val lifecycleState: r_2,
    private val flow: i_2<Any?>,
    private val action: Function1<Any?, Unit>,
) {
    suspend fun run() {
        g1_2.j(owner.lifecycle, lifecycleState) {
            ObserveStateJob(flow, action).run()
        }
    }
}
