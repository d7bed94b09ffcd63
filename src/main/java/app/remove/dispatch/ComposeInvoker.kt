/*
 * Wraps one of two composable calls as a Composer callback. Kind 0 carries a String value and kind
 * 1 a BillingPlan. The two public constructors differ only in argument order, and each one fixes
 * the kind, so a kind is never paired with the other value type.
 */
package app.remove.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import billing.BillingPlan

class ComposeInvoker private constructor(
    private val kind: Int,
    private val value: Any?,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
    private val modifier: Modifier,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    constructor(value: String, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, isEnabled: Boolean, isVisible: Boolean, modifier: Modifier, flags: Int) :
        this(0, value, onSelect, onDismiss, isEnabled, isVisible, modifier, flags)

    constructor(isEnabled: Boolean, isVisible: Boolean, value: BillingPlan, onDismiss: () -> Unit, onSelect: (Any?) -> Unit, modifier: Modifier, flags: Int) :
        this(1, value, onSelect, onDismiss, isEnabled, isVisible, modifier, flags)

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed in is ignored. The flags captured at construction get their
        // lowest bit set (6 becomes 7) and pass through updateChangedFlags before reaching the
        // wrapped call.
        val t = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> kotlin.jvm.internal.l_2.a(value as String, onSelect, onDismiss, isEnabled, isVisible, modifier, composer, t)
            else -> tn.g0_2.j(isEnabled, isVisible, value as BillingPlan, onDismiss, onSelect, modifier, composer, t)
        }
    }
}
