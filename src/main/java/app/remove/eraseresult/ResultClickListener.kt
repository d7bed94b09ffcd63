/*
 * Handles clicks on the result screen's buttons, with the action chosen by the type code fixed at
 * construction.
 */
package app.remove.eraseresult

import android.content.Intent
import android.view.View
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PickerViewActionHandler
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

class ResultClickListener(
    private val fragment: VelvaVelResultFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Type 0 only closes the host activity.
            0 -> {
                fragment.requireActivity().finish()
            }
            1 -> {
                // Type 1 opens the image picker for object removal, marked not to send a result
                // back, then finishes this activity so the picker takes its place.
                val intent =
                    Intent(fragment.requireContext(), ImagePickerActivity::class.java).apply {
                        putExtra("FEATURE", "remove_object")
                        putExtra("SHOULD_SEND_RESULT", false)
                    }
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
            else -> {
                fragment.activityHelper?.requestPermissions(
                    PickerViewActionHandler(fragment, 7),
                    true,
                )
            }
        }
    }
}
