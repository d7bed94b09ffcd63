/*
 * Suspends the calling coroutine for 200 ms, cancellably, and does nothing else.
 */
package app.remove.viewmodel

import kotlinx.coroutines.delay

internal class DelayBeforeCheck(private val owner: BaseActivity) {
    suspend fun run() {
        delay(200L)
    }
}
