/*
 * Composable content for the "picker" destination: it builds a navigation callback from the
 * navigation controller and hands it, with the view model, picker state and other callbacks, to
 * PickerScreen. The callback is remembered in the composition and rebuilt only when the controller
 * instance changes, so recompositions reuse the same function object.
 */
package app.picker.ui

import androidx.compose.runtime.Composer
import app.ui.handlers.NavCallback

class PickerRoute(
    @JvmField val viewModel: AssetPickerViewModel,
    @JvmField val pickerState: o7.b_2,
    @JvmField val onBack: Function0<Unit>,
    @JvmField val onDone: Function0<Unit>,
    @JvmField val navController: j7.j0_2,
    @JvmField val onSelect: Function1<Any?, Unit>,
    @JvmField val onCancel: Function0<Unit>,
    @JvmField val onRetry: Function0<Unit>,
) : mn.r_2<v.j, j7.n_2, Composer, Int, Unit> {
    override fun d(scope: v.j, entry: j7.n_2, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1492163522)
        val navController2 = this.navController
        val controllerChanged = composer.changedInstance(navController2)
        var remembered = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, as on the first composition; without
        // this check the cast below would see the empty marker instead of a callback.
        if (controllerChanged || remembered === Composer.Empty) {
            remembered = NavCallback(navController2, 19)
            composer.updateRememberedValue(remembered)
        }
        val onNavigate = remembered as Function1<Any?, Unit>
        composer.endReplaceGroup()
        // onBack and onDone go in third and fourth and the remembered navigation callback fifth,
        // so this order has to match PickerScreen's parameters.
        PickerScreensKt.PickerScreen(
            viewModel,
            pickerState,
            onBack,
            onDone,
            onNavigate,
            onSelect,
            onCancel,
            this.onRetry,
            null,
            composer,
            64
        )
    }
}
