package adapter.wrapper

import android.view.View
import android.view.ViewGroup
import app.editor.bitmap.CollageListener
import n7.g1_2
import n7.j2

// Shared holder: [type] selects the role, [target] is the object each role delegates to.
class CanvasHolder : CollageListener {

    /**
     * The role is fixed at construction. Each method casts target to the type its role needs, so
     * calling a method meant for another role throws ClassCastException.
     */
    val type: Int
    val target: Any?

    constructor(type: Int, view: View, group: ViewGroup) {
        this.type = type
        this.target = view
    }

    fun getDelegate(): jq.i_2 = target as jq.i_2


    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }


    constructor(differ: androidx.recyclerview.widget.u_2, callback: mn.a_2) {
        this.type = 26
        this.target = g1_2(j2(callback, null), null, differ).f
    }

}
