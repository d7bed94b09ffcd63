/*
 * Renders one page of a horizontal walkthrough pager. invoke receives the page index and the
 * Composer, then casts the stored fields to the UI state, the pager state and a coroutine scope.
 * Pages 0 and 1 show a TertiaryActiveContainer for the matching walkthroughData entry, with a
 * remembered WalkthroughLaunchAction as its click handler. Any other index draws a placeholder
 * wired to content.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import components.ButtonHelpers
import androidx.compose.foundation.pager.PagerState as CountryBoundaryState
import androidx.compose.foundation.pager.PagerScope
import kotlinx.coroutines.CoroutineScope as PageData

/**
 * The fields are loosely typed. invoke expects state to be a WalkthroughUiState, pagerState a
 * PagerState, navigator a CoroutineScope, and content a Function0 for pages beyond 1. A mismatch
 * throws ClassCastException when the page composes.
 */
class WalkthroughPagerLambda(
    val state: Any?,
    val pagerState: Any?,
    val navigator: Any?,
    val content: Function<*>,
    val index: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val unit = Unit
        val content = this.content
        val state = this.state
        val navigator = this.navigator
        when {
            else -> {
                // Composable lambda: HorizontalPager content
                val pagerScope = p1 as PagerScope
                // p2 is the page index that picks the branch below; for example, index 2 falls to
                // the placeholder branch.
                val id = (p2 as Number).toInt()
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val pageData = navigator as PageData
                val flags = state as WalkthroughUiState
                val callback = this.pagerState as CountryBoundaryState

                when (id) {
                    0 -> {
                        composer.startReplaceGroup(396442876)
                        // This needs at least one entry in walkthroughData. An empty list throws
                        // IndexOutOfBoundsException, and an entry that is not a WalkthroughData
                        // fails the cast.
                        val object2 = flags.walkthroughData[0] as WalkthroughData
                        // The container is marked active only while the pager's current page is
                        // this page.
                        val helper = callback.currentPage == 0
                        composer.startReplaceGroup(-1926865509)
                        // The non-short-circuit or evaluates both changed checks every time, which
                        // keeps the composer's slot reads in the same order. The action is rebuilt
                        // when either the scope instance or the pager state changes.
                        val changed = composer.changedInstance(pageData) or composer.changed(callback)
                        var newModifier = composer.rememberedValue()
                        if (changed || newModifier == Composer.Empty) {
                            newModifier =
                                WalkthroughLaunchAction(
                                    0,
                                    callback,
                                    pageData,
                                )
                            composer.updateRememberedValue(newModifier)
                        }
                        val onClick = newModifier as Function0<*>
                        composer.endReplaceGroup()
                        ButtonHelpers.TertiaryActiveContainer(
                            object2,
                            helper,
                            true,
                            onClick,
                            null,
                            composer,
                            3456,
                        )
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(396910139)
                        // Page 1 needs at least two entries in walkthroughData.
                        val secondItem = flags.walkthroughData[1] as WalkthroughData
                        val helper = callback.currentPage == 1
                        composer.startReplaceGroup(-1926850405)
                        val changed = composer.changedInstance(pageData) or composer.changed(callback)
                        var newModifier = composer.rememberedValue()
                        if (changed || newModifier == Composer.Empty) {
                            newModifier =
                                WalkthroughLaunchAction(
                                    1,
                                    callback,
                                    pageData,
                                )
                            composer.updateRememberedValue(newModifier)
                        }
                        val onClick = newModifier as Function0<*>
                        composer.endReplaceGroup()
                        // This is the same call as on page 0, except that the third argument is
                        // false.
                        ButtonHelpers.TertiaryActiveContainer(
                            secondItem,
                            helper,
                            false,
                            onClick,
                            null,
                            composer,
                            3456,
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // Any index other than 0 or 1 draws a placeholder whose callback is
                        // content.
                        composer.startReplaceGroup(-1926844299)
                        val callback2 = content as Function0<*>
                        ButtonHelpers.drawPlaceholder(
                            0,
                            null,
                            callback2,
                            composer,
                        )
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        return unit
    }
}
