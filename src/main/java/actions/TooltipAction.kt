package actions

import android.view.View
import databinding.RemoveObjectTooltipBinding
import ixvelio.app.remove.R

/**
 * Inflate callbacks of the remove-object screen's lazy tooltips, picked by [kind]; written from the
 * caller in the build (RemoveObjectActivity: 27 the auto-AI suggestion tooltip, 28 the super erase
 * tooltip). Each binds the inflated tooltip, puts its message in and returns the binding.
 */
class TooltipAction(private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        val binding = RemoveObjectTooltipBinding.bind(view)
        when (kind) {
            27 -> binding.tvTooltipMessage.setText(R.string.remove_object_tooltip_suggestion)
            28 -> binding.tvTooltipMessage.setText(R.string.remove_object_tooltip_super_erase)
            else -> throw IllegalArgumentException("TooltipAction kind $kind: no caller in the build")
        }
        return binding
    }
}
