/*
 * Routes callbacks to a target object whose expected type depends on kind and on which interface
 * is called. For kind 16, an activity result hands the camera cache file to a gallery picker
 * fragment and logs a camera event. Other kinds' activity results drive the enhance image screen.
 * The bundle callback acts only for kind 14, turning a selected index into a PermissionOption. The
 * span size call ignores kind and always forwards to a GraphicEpoxyController.
 */
package app.callbacks

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.m1_2
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.e0_2
import activityresult.ResultCallback
import analytics.AnalyticsProvider as Analytics
import gq.i0_2 as CoroutineLauncher
import kotlinx.coroutines.Dispatchers as DispatcherPool
import enhance.EnhanceTask
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.video.picker.PermissionOption
import ixvelio.app.remove.screen.video.picker.VideoPickerCallback as PermissionOptionCallback
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment as GalleryPickerFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController

class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : m1_2, ResultCallback<ActivityResult>, e0_2 {

    override fun a(spanCount: Int, position: Int, itemCount: Int): Int {
        // Target is cast without checking kind, so an instance used for span sizing must hold a
        // GraphicEpoxyController.
        return (target as GraphicEpoxyController).spanSizeFor(spanCount, position, itemCount)
    }

    override fun onResult(o: Any?) {
        when (kind) {
            16 -> {
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK, so a cancelled capture selects nothing and logs
                // nothing.
                if (result.resultCode == -1) {
                    val picker = target as GalleryPickerFragment
                    // When no cache file was prepared, nothing is selected or logged.
                    val file = picker.viewModel.cacheFile
                    if (file != null) {
                        val uri = Uri.fromFile(file)
                        if (uri != null) {
                            picker.onImageSelected(uri, false)
                            val bundle = Bundle()
                            Analytics.get().client.logEvent("IMAGE_PICKER_CAMERA", bundle)
                        }
                    }
                }
            }
            else -> {
                val result = o as ActivityResult
                // Any result code other than RESULT_OK leaves the screen untouched.
                if (result.resultCode == -1) {
                    val intent = result.data
                    val stringExtra = intent?.getStringExtra("source")
                    val activity = target as EnhanceImageActivity
                    // A missing data intent or missing "source" extra gives null, which falls to
                    // the else branch and clicks the 4X preset.
                    when (stringExtra) {
                        "image_enhance_more_face_detected" -> {
                            val viewModel = activity.viewModel
                            CoroutineLauncher.x(viewModel.viewModelScope, DispatcherPool.IO, null,
                                EnhanceTask(viewModel, 2, true, null), 2)
                        }
                        else -> activity.binding.tvPreset4X.performClick()
                    }
                }
            }
        }
    }

    override fun e(bundle: Bundle, requestKey: String) {
        when (kind) {
            14 -> {
                // Other request keys are ignored.
                if (requestKey == "update_permission") {
                    val index = bundle.getInt("selected_option", -1)
                    // -1 is the default returned when "selected_option" is absent, and the index
                    // must lie within PermissionOption.entries.
                    if (index != -1) {
                        val option = PermissionOption.entries.get(index)
                        (target as PermissionOptionCallback).invoke(option)
                    }
                }
            }
        }
    }

}
