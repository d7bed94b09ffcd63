/*
 * Takes camera or picked-file results, by index, and hands a usable image URI to the activity.
 */
package ixvelio.app.remove.screen.picker

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Index 0 handles the camera capture result, any other index the picked file result.
 */
class ImagePickerGalleryResultCallback(
    private val activity: ImagePickerActivity,
    private val index: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = activity
        val index = index
        if (index != 0) {
            if (result.resultCode == Activity.RESULT_OK) {
                // The URI comes from the view model, not from the result intent; if none is
                // stored, nothing happens.
                val uri = activity.getViewModel().pickedUri ?: return
                activity.deliverImage(uri)
            }
        } else {
            if (result.resultCode != Activity.RESULT_OK) {
                return
            }
            // The camera wrote into cameraImageFile, so that file becomes the image; a missing
            // file ends the handling here.
            val file = activity.getViewModel().cameraImageFile ?: return
            val uri = Uri.fromFile(file) ?: return
            activity.onImagePicked(uri, false)
            // Logged only after the image was handed on.
            Firebase.analytics.logEvent("IMAGE_PICKER_CAMERA", Bundle())
        }
    }
}
