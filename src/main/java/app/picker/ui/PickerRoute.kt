package app.picker.ui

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
) : mn.r_2<v.j, j7.n_2, w0.o_2, Int, Unit> {
    override fun d(scope: v.j, entry: j7.n_2, composer: w0.o_2, changed: Int) {
        composer.R(-1492163522)
        val navController2 = this.navController
        val controllerChanged = composer.h(navController2)
        var remembered = composer.G()
        if (controllerChanged || remembered === w0.l_2.a) {
            remembered = NavCallback(navController2, 19)
            composer.b0(remembered)
        }
        val onNavigate = remembered as Function1<Any?, Unit>
        composer.p(false)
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
