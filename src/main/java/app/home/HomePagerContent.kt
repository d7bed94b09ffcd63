/*
 * Builds the page content for an endless home banner pager. Each page index is mapped onto the
 * item list, and link or title items are drawn with their own page composable. Select and action
 * callbacks are remembered so they survive recomposition.
 */
package app.home

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import banners.BannerItem
import banners.EmptyBannerItem
import banners.LinkItem
import banners.TitleItem
import components.LinkBannerPage
import components.TitleBannerPage
import homedata.PageData

internal fun homePagerContent(
    items: List<BannerItem>,
    pagerState: PagerState,
    scope: PageData,
    key: Int,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    // The pager is endless, so the page index wraps around the item list
    val item = items[page % items.size]

    when (item) {
        is LinkItem -> {
            // The navigator comes from a composition local, so it must be provided higher in the
            // tree.
            val actions = HomeDependencies.navigatorSlot.current
            LinkBannerPage(
                item = item,
                onSelect = remember(scope, page, pagerState, key) {
                    TextInputViewModel(scope, page, pagerState, key, 0)
                },
                isSelected = pagerState.currentPage == page,
                onAction = remember(actions) { RewardedAdManager(actions, 0) },
                null,
            )
        }

        is TitleItem -> {
            val actions = HomeDependencies.navigatorSlot.current
            TitleBannerPage(
                category = item,
                isSelected = pagerState.currentPage == page,
                onSelect = remember(scope, page, pagerState, key) {
                    TextInputViewModel(scope, page, pagerState, key, 1)
                },
                onAction = remember(actions) { RewardedAdManager(actions, 1) },
                null,
            )
        }

        is EmptyBannerItem -> {
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
