/*
 * Adapts a typed callback to a plain (Any?) -> Unit. caseIndex picks how the argument is cast and
 * converted before it goes to the delegate. A wrong argument type throws ClassCastException at the
 * cast.
 */
package ads2

import app.model.BillingPlan
import app.model.SnapService as Service
import editor.menu.LayerItem
import androidx.compose.ui.layout.LayoutCoordinates as s_2
import androidx.compose.ui.geometry.Offset

class CallbackWrapper(
    val caseIndex: Int,
    val delegate: (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                // The Boolean is only checked by the cast; the delegate always gets true.
                arg as Boolean
                delegate(true)
            }

            1 -> {
                delegate(arg as String)
            }

            2 -> {
                val plan = arg as BillingPlan
                delegate(plan)
            }

            3 -> {
                val hex = arg as String
                // Adds a leading hash, so "ff0000" becomes "#ff0000".
                delegate("#$hex")
            }

            4 -> delegate(arg as LayerItem)

            5 -> {
                val buf = arg as s_2
                // Passes the window position of the layout's local origin. Case 6 does the same.
                delegate(buf.localToWindow(Offset.Zero))
            }

            6 -> {
                val buf = arg as s_2
                delegate(buf.localToWindow(Offset.Zero))
            }

            7 -> {
                val service = arg as Service
                delegate(service.service)
            }

            8 -> {
                val service = arg as Service
                delegate(service.service)
            }

            else -> {
                // Cases 7, 8 and any other index all pass the service's service field.
                val service = arg as Service
                delegate(service.service)
            }
        }
    }
}
