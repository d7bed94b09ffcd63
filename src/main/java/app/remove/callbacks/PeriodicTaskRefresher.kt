/*
 * Once a minute, up to 1000 times, drops tasks that are no longer valid to show from the view
 * model's state.
 */
package app.remove.callbacks

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class PeriodicTaskRefresher(private val vm: EnhanceVideoViewModel) {
    suspend fun run() {
        repeat(1000) {
            delay(1 * 60 * 1000L)
            vm.mutableState.update { it.filter { it.isValidToShow } }
        }
    }
}
