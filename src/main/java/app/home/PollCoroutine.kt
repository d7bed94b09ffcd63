/*
 * Without waiting, passes i + 1 to h0_2.g while i is below 999, otherwise piCount to h0_2.t.
 */
package app.home

import f0.e_2
import f0.h0_2

private suspend fun pollCoroutine(i: Int, state: e_2, piCount: Int) {
    if (i < 999) {
        h0_2.g(state, i + 1)
    } else {
        h0_2.t(state, piCount)
    }
}
