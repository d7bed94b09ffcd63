/*
 * Only waits 200 ms; cancelling the caller ends the wait early.
 */
package app.remove.viewmodel

import kotlinx.coroutines.delay

internal class DelayBeforeNoop(private val owner: BaseActivity) {
    suspend fun run() {
        delay(200L)
    }
}
