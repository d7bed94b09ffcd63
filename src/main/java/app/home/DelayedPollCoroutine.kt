/*
 * Waits 283 ms, then passes i + 1 to h0_2.g while i is below 999, otherwise piCount to h0_2.t.
 */
package app.home

import f0.e_2
import f0.h0_2
import kotlinx.coroutines.delay

private suspend fun delayedPollCoroutine(i: Int, state: e_2, piCount: Int) {
    delay(283)
    if (i < 999) {
        h0_2.g(state, i + 1)
    } else {
        h0_2.t(state, piCount)
    }
}
