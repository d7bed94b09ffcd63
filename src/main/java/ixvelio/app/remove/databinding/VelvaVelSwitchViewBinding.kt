/*
 * Binds a merge layout whose switch view is the root. bind finds the SwitchCompat by id, throws
 * with the id's resource name when it is absent, and stores it with the root.
 */
package ixvelio.app.remove.databinding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R

/** View binding of res/layout/velva_vel_switch_view.xml (a merge layout: the switch view is its root). */
class VelvaVelSwitchViewBinding(
    private val rootView: ViewGroup,
    @JvmField val velvaVelSwitch: SwitchCompat,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): VelvaVelSwitchViewBinding {
            val velvaVelSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.velva_vel_switch)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.velva_vel_switch),
                )
            // The root must be a ViewGroup, or this cast throws ClassCastException.
            return VelvaVelSwitchViewBinding(rootView as ViewGroup, velvaVelSwitch)
        }
    }
}
