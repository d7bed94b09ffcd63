package app.onboarding

import androidx.compose.foundation.pager.PagerState as CountryBoundaryState

// Steps back one page, or finishes when already on the first page.
suspend fun PagerScrollCoroutine(
    pagerState: CountryBoundaryState,
    onFinished: () -> Unit,
) {
    if (pagerState.currentPage > 0) {
        val previousPage = pagerState.currentPage - 1
        pagerState.animateScrollToPage(previousPage)
    } else {
        onFinished.invoke()
    }
}
