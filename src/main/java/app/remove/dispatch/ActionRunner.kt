/*
 * Runs one of four deferred UI actions picked by the integer kind, casting the two untyped
 * arguments to whatever that kind expects. Kind 8 handles a collage frame click, kind 3 advances
 * the onboarding walkthrough, kind 11 builds a paging source for an album picker, and every other
 * kind opens the video save sheet. If the arguments do not match the kind, invoke fails with a
 * ClassCastException; constructing the runner still succeeds.
 */
package app.remove.dispatch

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import callbacks.AlbumMediaLoader
import app.collage.MineBexListener as CollageCanvasCallback
import app.editor.bitmap.CollageFrameView as CollageItemView
import com.bumptech.glide.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.media.MediaPagingSource
import app.async.AppUtils
import app.video.SaveResultBottomSheet
import app.video.EnhanceResultListener
import app.onboarding.WalkthroughUiState
import app.onboarding.WalkthroughViewModel
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView
import ixvelio.app.remove.screen.picker.ImagePickerViewModel
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import prefs.AdContext as Extensions

@Suppress("UNCHECKED_CAST")
class ActionRunner(private val kind: Int, private val first: Any?, private val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            8 -> {
                val listener = (first as MineBexCanvasView).collageCallback
                // A null collage callback makes this kind do nothing and return Unit.
                if (listener != null) {
                    val callback = listener as CollageCanvasCallback
                    val item = second as CollageItemView
                    // The frame guide is shown only on the first frame click
                    val guideShown = AppUtils.getBoolean(Extensions.appContext(), "IS_PHOTO_COLLAGE_EDIT_FRAME_GUIDE", false)
                    val activity = callback.activity
                    if (!guideShown) {
                        activity.collageLayout.setShown(true)
                        // Storing true right after showing the guide means later clicks read true
                        // and skip it, until the stored preference is cleared.
                        AppUtils.putBoolean(Extensions.appContext(), "IS_PHOTO_COLLAGE_EDIT_FRAME_GUIDE", true)
                    }
                    // The clicked frame's data goes to the editor view model on every click,
                    // whether or not the guide was shown.
                    activity.viewModel.setEditorResult(item.data)
                    Firebase.analytics.logEvent("COLLAGE_CLICK_FRAME", Bundle())
                }
                Unit
            }
            3 -> {
                val vm = first as WalkthroughViewModel
                // The new state keeps walkthroughData and service and sets the third field to
                // true; update re-runs the lambda if the state changed concurrently.
                vm.uiState.update { current -> WalkthroughUiState(current.walkthroughData, current.service, true) }
                // For example, currentPage 2 gives the step value "step_2", which is logged with
                // the next-click event.
                val step = "step_" + (second as PagerState).currentPage
                c_2.h(*arrayOf(Pair("step", step))).let { Firebase.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_NEXT", it) }; Unit
            }
            // Only this kind returns a real value: a paging source over an album loader built from
            // the picker's repository and the String argument.
            11 -> MediaPagingSource(AlbumMediaLoader(1, (first as ImagePickerViewModel).mediaRepository, second as String), 1)
            else -> {
                val activity = first as VideoEnhancerActivity
                val fm = activity.supportFragmentManager
                val listener = EnhanceResultListener(0, activity)
                val sheet = SaveResultBottomSheet(); sheet.videoUri = second as Uri
                // The listener is registered before the sheet is shown, so a result posted under
                // this key reaches it. The registration is tied to the activity's lifecycle.
                fm.setFragmentResultListener("SaveResultBottomSheetFragment", activity, listener)
                sheet.show(fm, null); Unit
            }
        }
    }
}
