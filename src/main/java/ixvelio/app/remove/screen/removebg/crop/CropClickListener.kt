/*
 * Wires the crop screen's buttons through one click listener chosen by an action code. The done
 * action reads the current crop rectangle from the fragment's crop view and starts the crop in the
 * view model's coroutine scope. Any other code pops the navigation back stack. Both paths log an
 * analytics event.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.launch

class CropClickListener(
    private val fragment: CropImageFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_DONE -> {
                // The binding is non-null only between onCreateView and onDestroyView, so a click
                // must arrive while the fragment's view exists.
                val rect = fragment.binding!!.cropImageView.cropRect
                fragment.viewModel.run {
                    viewModelScope.launch {
                        çropImageWithoutRotation(rect)
                    }
                }
                Firebase.analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_DONE", Bundle())
            }

            else -> {
                fragment.findNavController().popBackStack()
                Firebase.analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_CLOSE", Bundle())
            }
        }
    }

    companion object {
        const val ACTION_DONE = 0
        const val ACTION_CLOSE = 1
    }
}
