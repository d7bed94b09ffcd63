/*
 * Renders one of three composable bodies, chosen by kind. Kind 0 is a screen wired to a remembered
 * navigation action and an AiArtViewModel. Kind 1 is a carousel item read from paging data at the
 * given page index. Any other kind is a premium promo page whose raw resource cycles with the page
 * index. The pagerState and state fields are cast to a different type in each branch, so the
 * caller must pair each kind with matching objects or a cast throws ClassCastException. The paged
 * branches take the index from the second argument and mark the page selected when it equals the
 * pager's current page.
 */
package app.remove.dispatch

import app.epoxy.base.PageData
import app.media.SnapAsset
import app.ui.layout.CountryBoundaryState
import app.util2.MathUtil
import app.util3.Utils
import carousel.CarouselPageClick
import navigation.ScreenNavController
import paging.PagingItems
import pagingdata.ItemSnapshots
import runtime.ComposerConstants
import runtime.UiComposer
import ixvelio.app.remove.R

class CarouselPageContent(
    private val kind: Int,
    private val pagerState: Any?,
    private val state: Any?
) : Function4<Any?, Any?, UiComposer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                composer.startReplaceGroup(467676404)
                val controller = pagerState as ScreenNavController
                val changedController = composer.changedInstance(controller)
                var rememberedValue = composer.rememberedValue()
                // The navigation callback is rebuilt only when the controller instance changes or
                // nothing has been remembered yet, so recompositions reuse the same lambda.
                if (changedController || rememberedValue === ComposerConstants.empty) {
                    rememberedValue = LaunchInScopeAction(controller, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onNavigate = rememberedValue as Function0<Unit>
                composer.endGroup(false)
                kotlin.jvm.internal.l_2.c(
                    onNavigate,
                    state as AiArtViewModel,
                    null,
                    composer,
                    0
                )
            }

            1 -> {
                val page = (second as Number).toInt()
                val items = pagerState as PagingItems
                // The page is accessed through the presenter before the snapshot is read at that
                // index. A null entry there emits nothing.
                items.presenter.access(page)
                val item = (items.snapshot.value as ItemSnapshots).get(page) as SnapAsset?
                if (item != null) {
                    Utils.carouselItem(
                        item,
                        (state as CountryBoundaryState).currentPage() == page,
                        androidx.compose.foundation.layout.d_2.c,
                        composer,
                        384
                    )
                }
            }

            else -> {
                val page = (second as Number).toInt()
                // Five resources repeat by page index. For example, page 7 gives 7 % 5 = 2, the
                // enhance clip. A negative index leaves a negative remainder and falls to the last
                // resource.
                val resId = when (page % 5) {
                    0 -> R.raw.premium_carousel_super_eraser
                    1 -> R.raw.premium_carousel_remove_bg
                    2 -> R.raw.premium_carousel_enhance
                    3 -> R.raw.premium_carousel_fairyai
                    else -> R.raw.premium_carousel_more
                }
                val pager = pagerState as CountryBoundaryState
                val isCurrentPage = pager.currentPage() == page

                composer.startReplaceGroup(-236291982)
                val token = state as PageData
                val condition1 = composer.changedInstance(token)
                // Example: changed = 0x20 makes the test true without asking the composer. With
                // changed = 0, 0 xor 0x30 = 48 > 32, so changedInt(page) decides. With changed =
                // 0x10 the result is 32, which is not above 32, and 0x10 is not 32, so the page
                // counts as unchanged.
                val condition2 =
                    ((changed and 0x70) xor 0x30) > 32 && composer.changedInt(page) || (changed and 0x30) == 32
                val condition3 = composer.changed(pager)
                var rememberedValue = composer.rememberedValue()
                // The click handler is recreated when the token, the page or the pager changes, or
                // on first composition.
                if (condition1 or condition2 or condition3 || rememberedValue === ComposerConstants.empty) {
                    rememberedValue = CarouselPageClick(page, pager, token)
                    composer.updateRememberedValue(rememberedValue)
                }
                val composableFn = rememberedValue as Function0<Unit>
                composer.endGroup(false)

                MathUtil.premiumPage(resId, isCurrentPage, composableFn, null, false, composer, 0, 24)
            }
        }
    }
}
