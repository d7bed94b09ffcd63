/*
 * Serves as a navigation destination body: invoke casts its four untyped arguments to the
 * animated-content scope, the back-stack entry and the Composer, and reads and drops the changed
 * flags. It then remembers a PassportNavigationAction built on navigator and hands it, with
 * onClick, to ButtonHelpers.drawNavButton.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import app.remove.dispatch.PassportNavigationAction
import androidx.compose.animation.AnimatedContentScope as NavScope
import components.ButtonHelpers
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class NavButtonLambda(
    val navigator: NavController,
    val onClick: Function0<*>?,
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
            composer.startReplaceGroup(51413694)
            val z = composer.changedInstance(navigator)
            var composer2 = composer.rememberedValue()
            // The action is rebuilt only when changedInstance sees a different navigator or the
            // slot still holds Composer.Empty, so the same action instance survives
            // recompositions.
            if (z || composer2 == Composer.Empty) {
                composer2 =
                    PassportNavigationAction(
                        navigator,
                        2,
                    )
                composer.updateRememberedValue(composer2)
            }
            val backClickLambda = composer2 as Function0<*>
            composer.endReplaceGroup()
            ButtonHelpers.drawNavButton(
                backClickLambda,
                onClick,
                null,
                null,
                composer,
                0,
            )
            Unit
        }
}
