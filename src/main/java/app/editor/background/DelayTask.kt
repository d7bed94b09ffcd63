/*
 * Suspends the caller for 600 milliseconds, then returns.
 */
package app.editor.background

import kotlinx.coroutines.delay

class DelayTask {
    suspend fun run() {
        delay(600L)
    }
}
