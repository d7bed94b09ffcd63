/*
 * Decrements a MutableLongState once per second until it reaches zero, calling onFinish at zero; a
 * non-positive start returns at once.
 */
package app.home

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

private suspend fun countdownCoroutine(onFinish: Function0<Unit>, secondsLeft: MutableLongState) {
    while (secondsLeft.longValue > 0) {
        delay(1000)
        secondsLeft.longValue = secondsLeft.longValue - 1
        if (secondsLeft.longValue == 0L) {
            onFinish()
        }
    }
}
