/*
 * Shows the banners in a horizontal pager, with each page drawn by homePagerContent.
 */
package app.home

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import banners.BannerItem

/** Home's top banners (HOME_TOP_BANNERS) in an endless pager whose pages homePagerContent draws. */
@Composable
fun HomeBannerPager(items: List<BannerItem>, modifier: Modifier = Modifier) {
    // A page count of Int.MAX_VALUE lets the user keep swiping; the real banner count goes to
    // homePagerContent separately.
    val pagerState = rememberPagerState { Int.MAX_VALUE }
    val scope = rememberCoroutineScope()
    HorizontalPager(
        state = pagerState,
        modifier = modifier.testTag("home_banner_pager"),
        pageContent = homePagerContent(items, pagerState, scope, items.size),
    )
}
