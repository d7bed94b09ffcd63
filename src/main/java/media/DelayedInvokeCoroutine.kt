/*
 * Waits the given milliseconds and then runs the action; if the coroutine is cancelled during the
 * wait, the action never runs.
 */
package media

import kotlinx.coroutines.delay

suspend fun delayedInvokeCoroutine(delay: Long, action: () -> Unit) {
    delay(delay)
    action()
}
