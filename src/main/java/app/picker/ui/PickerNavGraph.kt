/*
 * Registers the picker's two navigation destinations on the receiver passed to invoke. "picker"
 * renders PickerRoute, which is given every callback and state held here, and "detail?id={id}"
 * renders WalkthroughPagerLambda with one declared argument named id.
 */
package app.picker.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import app.onboarding.WalkthroughPagerLambda

class PickerNavGraph(
    @JvmField val viewModel: AssetPickerViewModel,
    @JvmField val pickerState: o7.b_2,
    @JvmField val onPicked: Function0<Unit>,
    @JvmField val onCancel: Function0<Unit>,
    @JvmField val navController: j7.j0_2,
    @JvmField val onResult: Function1<Any?, Unit>,
    @JvmField val onClose: Function0<Unit>,
    @JvmField val onRetry: Function0<Unit>,
) : Function1<j7.h0_2, Unit> {
    override fun invoke(receiver: j7.h0_2) {
        val route = PickerRoute(
            viewModel,
            pickerState,
            onPicked,
            onCancel,
            navController,
            onResult,
            onClose,
            onRetry
        )
        // "picker" is the route string that navigation to this screen has to use.
        v8.f_2.B(receiver, "picker", null, composableLambdaInstance(143989160, true, route), 126)
        val argumentBuilder = ea.c_2(9)
        val stringType = j7.u0_2.e
        val builder = argumentBuilder.b as com.facebook.w_2
        builder.c = stringType
        val argument = builder.b()
        // The argument is registered under "id", matching the {id} placeholder in the detail
        // route; renaming one without the other breaks the argument lookup.
        val arguments = com.facebook.internal.o0_2.Z(j7.e_2("id", argument))
        // The detail destination gets only the picker state, view model, navigation controller and
        // result callback; the other callbacks reach only the picker destination.
        val detailRoute = WalkthroughPagerLambda(pickerState, viewModel, navController, onResult, 1)
        v8.f_2.B(receiver, "detail?id={id}", arguments, composableLambdaInstance(-168792545, true, detailRoute), 124)
    }
}
