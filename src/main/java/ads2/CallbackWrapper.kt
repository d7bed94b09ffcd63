package ads2

import app.model.BillingPlan
import app.model.Service
import editor.menu.LayerItem
import f2.s_2
import o1.c_2
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView

class CallbackWrapper(
    val caseIndex: Int,
    val delegate: (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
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
                delegate("#$hex")
            }

            4 -> delegate((arg as LayerItem).also { EditorMenuLayerView.DEFAULT_STATE })

            5 -> {
                val buf = arg as s_2
                delegate(c_2.e(buf.u(0L)))
            }

            6 -> {
                val buf = arg as s_2
                delegate(c_2.e(buf.u(0L)))
            }

            7 -> {
                val service = arg as Service
                delegate(service.value)
            }

            8 -> {
                val service = arg as Service
                delegate(service.value)
            }

            else -> {
                val service = arg as Service
                delegate(service.value)
            }
        }
    }
}
