/*
 * Handles the background selection controller's upload request by opening the image picker
 * activity through the fragment's result launcher, then logging an analytics event.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Intent
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class FragmentCallbacks(val fragment: EditBackgroundFragment) : BackgroundSelectionController.Callbacks {
    override fun openImagePicker() {
        val intent = Intent(
            fragment.requireContext(),
            RemoveBackgroundImagePickerActivity::class.java
        )
        intent.putExtra("FEATURE", "remove_background")
        intent.putExtra("SHOULD_SEND_RESULT", true)
        // The picker's result is delivered to the callback registered with the fragment's
        // pickerLauncher.
        fragment.pickerLauncher.launch(intent)
        Firebase.analytics.logEvent(
            "REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD",
            Bundle()
        )
    }
}
