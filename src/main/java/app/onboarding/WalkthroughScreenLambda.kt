/*
 * Serves as a navigation destination body: after casting its untyped arguments to the navigation
 * scope, the back-stack entry and the Composer, it remembers a StartupCallback built on navigator.
 * It passes that callback as onBackClick to NavHostBuilder.surveyScreen.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import app.startup.StartupCallback
import androidx.compose.animation.AnimatedContentScope as NavScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import navigation.NavHostBuilder

class WalkthroughScreenLambda(
    val navigator: NavController,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any =
        run {
            val navScope = p1 as NavScope
            val navBackStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            (p4 as Number).toInt()
            composer.startReplaceGroup(51400686)
            val z = composer.changedInstance(navigator)
            var composer2 = composer.rememberedValue()
            // The callback is recreated only when a different navigator instance arrives or the
            // slot is empty. The cached value must be a Function1, or the cast below fails.
            if (z || composer2 == Composer.Empty) {
                composer2 = StartupCallback(navigator, 2)
                composer.updateRememberedValue(composer2)
            }
            val onBackClick = composer2 as Function1<*, *>
            composer.endReplaceGroup()
            NavHostBuilder.surveyScreen(onBackClick, null, null, composer, 0)
            Unit
        }
}
