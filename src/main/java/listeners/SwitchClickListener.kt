package listeners

import android.view.View

/**
 * Click listeners of switch views, picked by [kind]; written from the caller in the build
 * (RemoveObjectActivity, kind 23: the super erase switch). A tap hands the tapped view to
 * [callback], the toggle the screen shares between the switch and its tooltip.
 */
class SwitchClickListener(private val callback: (Any?) -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
