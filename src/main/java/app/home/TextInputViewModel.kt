package app.home

import androidx.compose.foundation.pager.PagerState
import homedata.PageData
import kotlinx.coroutines.launch

/**
 * A home banner page is done (written from its caller, homePagerContent: kind 0 a Lottie banner,
 * 1 an image banner whose time is up): the endless pager moves on to the next page.
 */
class TextInputViewModel(
    val scope: PageData,
    val page: Int,
    val pagerState: PagerState,
    val key: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(page + 1) }
    }
}
