/*
 * Composes a navigation route screen by remembering a LaunchInScopeAction for the nav controller
 * and passing it, with the back callback and the view model, to DisplayUtils.screen. The action is
 * rebuilt only when the controller instance changes.
 */
package app.remove.dispatch

import app.transition.NavScope
import app.util.timer.DisplayUtils
import navigation.BackStackEntry
import navigation.ScreenNavController
import runtime.ComposerConstants
import runtime.UiComposer

class NavRouteContent(
    private val onBack: Function0<Unit>,
    private val navController: ScreenNavController,
    private val viewModel: AiArtViewModel
) : Function4<NavScope, BackStackEntry, UiComposer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: NavScope, entry: BackStackEntry, composer: UiComposer, changed: Int) {
        composer.startReplaceGroup(467669224)
        val controller = navController
        val changedController = composer.changedInstance(controller)
        var rememberedValue = composer.rememberedValue()
        // A fresh action is also remembered on first composition, when the remembered slot is
        // still empty.
        if (changedController || rememberedValue === ComposerConstants.empty) {
            rememberedValue = LaunchInScopeAction(controller, 0)
            composer.updateRememberedValue(rememberedValue)
        }
        val onNavigate = rememberedValue as Function0<Unit>
        composer.endGroup(false)
        DisplayUtils.screen(onBack, onNavigate, viewModel, null, composer, 0)
    }
}
