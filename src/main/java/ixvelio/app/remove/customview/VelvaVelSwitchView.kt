package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.VelvaVelSwitchViewBinding

/**
 * The super-erase switch of the remove-object screens; written from its callers: they set its
 * checked state and the listener of clicks on its switch, and reach the switch through [binding].
 */
class VelvaVelSwitchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: VelvaVelSwitchViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.velva_vel_switch_view, this)
        binding = VelvaVelSwitchViewBinding.bind(this)
    }

    fun setVelvaVelChecked(checked: Boolean) {
        binding.velvaVelSwitch.isChecked = checked
    }

    /** Marks the switch as standing for the paid plan (PRO) or not. */
    fun setType(type: app.editor.flow.PlanType) {
        isActivated = type == app.editor.flow.PlanType.PRO
    }

    fun setOnSwitchClickListener(listener: OnClickListener?) {
        binding.velvaVelSwitch.setOnClickListener(listener)
    }
}
