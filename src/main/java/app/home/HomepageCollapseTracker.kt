/*
 * Scrolls the motion state to index 0 when expanded or index 1 otherwise, then logs
 * HOMEPAGE_CLICK_COLLAPSE with an empty Bundle through the analytics provider.
 */
package app.home

import android.os.Bundle
import app.compose.render.MotionState
import analytics.AnalyticsProvider as FirebaseAnalyticsProvider

class HomepageCollapseTracker(
    val isExpanded: Boolean,
    val state: MotionState,
    val host: HomeState
) {
    suspend operator fun invoke() {
        if (isExpanded) {
            MotionState.scrollToIndex(state, 0)
        } else {
            MotionState.scrollToIndex(state, 1)
        }
        val bundle = Bundle()
        FirebaseAnalyticsProvider.get().logEvent("HOMEPAGE_CLICK_COLLAPSE", bundle)
    }
}
