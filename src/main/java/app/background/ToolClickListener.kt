package app.background

import android.view.View
import app.model.BillingPlan
import app.premium.PremiumBottomSheet

/**
 * Click listeners of tool switches, picked by [kind]; written from the caller in the code
 * (SwitchLambda kind 19, kind 3: the switch inside the remove-object screen's "turn on super erase"
 * tooltip). A tap hands the tapped view to [callback], the same toggle as the screen's own switch;
 * [owner] is the screen. Kind 1 (the premium sheet's purchase button, bindPlan): a tap buys the
 * sheet's promoted plan.
 */
class ToolClickListener(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
    private val owner: Any?,
) : View.OnClickListener {
    constructor(kind: Int, plan: BillingPlan, sheet: PremiumBottomSheet) :
        this(kind, { sheet.viewModel.purchase(sheet.requireActivity(), plan, false) }, sheet)

    override fun onClick(v: View) {
        callback(v)
    }
}
