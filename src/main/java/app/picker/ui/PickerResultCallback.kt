/*
 * Handles an activity result for the picker screen, with mode choosing the kind: 0 for a
 * removed-background result, 1 for a processed image, and any other value for a camera capture.
 * Each branch does nothing when a value it needs is missing. Branches other than 0 also require
 * RESULT_OK.
 */
package app.picker.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.media.AssetType
import app.media.SnapAsset
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import templates.AdjustmentUtil
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class RootModal(
    private val activity: AssetPickerActivity,
    private val mode: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Despite its name, viewModel holds the activity; the view model itself is reached through
        // viewModel().
        val viewModel = activity
        // mode 0: removed-background result, mode 1: processed image result, otherwise: camera capture
        when (mode) {
            0 -> {
                val parcelableExtra = result.data?.getParcelableExtra<RemovedImageData>("data")
                val template = viewModel.intent.getParcelableExtra<Template>("template")
                if (parcelableExtra != null && template != null) {
                    val editor = LayerEditorActivity::class.java
                    // Only concepts is replaced, with the removed image applied; the rest of the
                    // template is copied.
                    val updatedTemplate = template.copy(
                        concepts = AdjustmentUtil.applyRemovedImage(parcelableExtra, template)
                    )
                    val intent = Intent(viewModel, editor)
                    intent.putExtra("data", updatedTemplate)
                    intent.putExtra("ARG_BACKGROUND_SELECTED", false)
                    intent.putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
                    // Launched through the activity's launcher, so that launcher's callback
                    // receives the layer editor's result.
                    viewModel.launcher.launch(intent)
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // lastImageUri is the source image and the returned uri is the processed one;
                    // both must be non-null to open the editor.
                    val uri = viewModel.pickupRouter.lastImageUri
                    if (uri != null) {
                        val resultUri = result.data?.getParcelableExtra<Uri>("uri")
                        if (resultUri != null) {
                            val isSampleImage = viewModel.isSampleImage
                            val intent = Intent(viewModel, MainEditorActivity::class.java)
                            intent.putExtra("uri", uri)
                            intent.putExtra("service", "remove_background")
                            intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                            intent.putExtra("result_uri", resultUri)
                            viewModel.startActivity(intent)
                        }
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val file = viewModel.viewModel().cameraFile
                    if (file != null) {
                        val uri = Uri.fromFile(file)
                        if (uri != null) {
                            // The capture is wrapped as a PHOTO asset whose first field is the
                            // current time in milliseconds, and it is handed to onAssetSelected
                            // before the event is logged.
                            val asset = SnapAsset(System.currentTimeMillis(), uri, null, null, null, AssetType.PHOTO, false)
                            viewModel.onAssetSelected(asset)
                            val bundle = Bundle()
                            // The event carries an empty bundle.
                            Firebase.analytics.logEvent("IMAGE_PICKER_CAMERA", bundle)
                        }
                    }
                }
            }
        }
    }
}
