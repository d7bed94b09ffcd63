package app.premium

import kotlinx.coroutines.delay

class DelayedRetry(private val retryCount: Int, private val store: f0.e_2) {
    suspend fun run() {
        // Each step waits 283 ms, so 998 reaches 999 only after one delay.
        delay(283)
        // From 999 on, jump back to 500 instead of moving to the next index.
        if (retryCount < 999) {
            f0.h0_2.g(store, retryCount + 1)
        } else {
            f0.h0_2.t(store, 500)
        }
    }
}
