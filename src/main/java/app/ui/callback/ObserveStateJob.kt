/*
 * Hands flow to k1_2.h with a lambda that forwards each value it receives to action.
 */
package app.ui.callback

import jq.i_2
import jq.k1_2

internal class ObserveStateJob(
    private val flow: i_2<Any?>,
    private val action: Function1<Any?, Unit>,
) {
    suspend fun run() {
        k1_2.h(flow) { value -> action(value) }
    }
}
