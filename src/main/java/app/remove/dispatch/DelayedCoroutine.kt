/*
 * Waits 300 ms, then requests focus; cancelling during the wait skips it.
 */
package app.remove.dispatch

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedCoroutine(private val controller: FocusRequester) {
    suspend fun run() {
        delay(300L)
        controller.requestFocus()
    }
}
