/*
 * Builds the home screen's lazy list as a function of LazyListScope. Each item it adds receives
 * the stored state and callbacks.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.onboarding.OnboardingContent

class HomeLazyContent(
    val uiState: HomeUiState,
    val onItemClick: (String) -> Unit,
    val onSeeAll: () -> Unit,
    val onUpgrade: () -> Unit,
    val isPro: Boolean,
    val listState: LazyListState
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            EnhanceVideoItem(uiState, onItemClick, onSeeAll, onUpgrade, isPro, listState)
        }

        // With seven or fewer tier-2 services (for example exactly 7), no onboarding item is
        // added.
        if (uiState.homeTier2Services.size > 7) {
            lazyListScope.item {
                OnboardingContent(uiState)
            }
        }
    }
}
