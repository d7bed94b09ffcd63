package f0

import androidx.compose.foundation.pager.PagerState

/** Compose's pager state under its shrunk name (its callers read the current page and move it). */
typealias e_2 = PagerState

/** The pager's moves under their shrunk names. */
object h0_2 {
    /** Animates [state] to [page]. */
    suspend fun g(state: PagerState, page: Int) = state.animateScrollToPage(page)

    /** Jumps [state] to [page] at once. */
    suspend fun t(state: PagerState, page: Int) = state.scrollToPage(page)
}
