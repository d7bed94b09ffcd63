/*
 * Acts as a four-argument composable lambda that draws the passport asset panel destination when
 * index is non-zero, and draws nothing and returns Unit when index is 0. In the drawing case it
 * casts its arguments to the nav scope, the back-stack entry and the composer, and reads the
 * optional "id" from the entry's arguments. It then renders AppInfo.AssetPanel with the captured
 * state, the asset picker view model, the content lambda and a navigation action that is
 * remembered per NavController. The captured fields are untyped and cast only when the lambda
 * runs, so a field of the wrong type throws ClassCastException at that point.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import app.picker.ui.AssetPickerViewModel
import app.remove.dispatch.PassportNavigationAction
import app.transition.NavScope
import assets.AppInfo
import navhost.NavHostState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * The branch the shrinker merged into WalkthroughPagerLambda that the onboarding pager does not use
 * (index != 0: the passport asset panel destination), moved here verbatim.
 */
class WalkthroughPagerLambdaMerged(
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
            index != 0 -> {
                // Navigation destination content
                val navScope = p1 as NavScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()

                val bundle = navBackStackEntry.arguments
                // The id is null when the entry has no arguments; a bundle without an "id" key
                // makes getLong return 0.
                val id = bundle?.getLong("id")

                // This must stay paired with the endReplaceGroup call below; leaving it out would
                // unbalance the composer's group structure.
                composer.startReplaceGroup(-1492143884)
                val navController = navigator as NavController
                val z = composer.changedInstance(navController)
                var composer2 = composer.rememberedValue()
                // The action is rebuilt only when the NavController instance changes or nothing
                // has been remembered yet; on every other recomposition the stored
                // PassportNavigationAction is reused.
                if (z || composer2 == Composer.Empty) {
                    composer2 =
                        PassportNavigationAction(
                            navController,
                            5,
                        )
                    composer.updateRememberedValue(composer2)
                }
                val walkthroughLambda = composer2 as Function0<*>
                composer.endReplaceGroup()
                val navHostState = NavHostState.STABILITY
                val toolState = this.pagerState as AssetPickerViewModel
                AppInfo.AssetPanel(
                    state as NavHostState,
                    toolState,
                    id,
                    walkthroughLambda,
                    content as Function1<*, *>,
                    null,
                    composer,
                    8,
                )
            }
        }
        return unit
    }
}
