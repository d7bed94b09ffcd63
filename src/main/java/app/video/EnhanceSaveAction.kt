/*
 * Decides how a save request on the video enhancer screen is carried out. Index 0 saves straight
 * away. Other indexes log the click and pause the slider's players, then either save, show a
 * service tier dialog or show a daily limit sheet. The tier dialog gets a new index-0 instance,
 * wrapped in VideoEnhancerCallback, as its listener.
 */
package app.video

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.AnalyticsProvider
import app.dialog.DailyLimitBottomSheet
import app.dialog.ServiceTierDialog
import app.async.AppUtils
import app.remove.viewmodel.EditorViewModel
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * Save actions of the video enhancer screen.
 *
 * Index 0 saves the enhanced video directly; any other index handles the save
 * button click and decides whether a dialog has to be shown first.
 */
class EnhanceSaveAction(
    private val switchIndex: Int,
    private val activity: VideoEnhancerActivity,
) : () -> Unit {
    override fun invoke() {
        when (switchIndex) {
            0 -> {
                activity.viewModel.saveEnhancedVideo()
            }

            else -> {
                AnalyticsProvider.get().logEvent("VIDEO_ENHANCER_RESULT_CLICK_SAVE", Bundle())
                // Pausing happens before every branch below, so playback stops whether the save
                // runs now or a dialog opens.
                activity.binding.videoSlider.pausePlayers()
                // When ensureSynced returns true, the save runs with no further checks.
                if (AppUtils.ensureSynced()) {

                    activity.viewModel.saveEnhancedVideo()
                    return
                }

                // A saved count of zero lets the save through without the access check below.
                if (AppUtils.getSavedEnhanceVideoCount() == 0) {

                    activity.viewModel.saveEnhancedVideo()
                    return
                }

                val vm = activity.viewModel
                // The tier dialog is shown only when hasFeatureAccess is false. When it is true,
                // the code falls through to the daily limit sheet at the end.
                if (!EditorViewModel.hasFeatureAccess(vm, "enhance_video")) {
                    val listener = EnhanceSaveAction(0, activity)
                    val fm = activity.supportFragmentManager
                    val callback = VideoEnhancerCallback(activity, listener)
                    val dialog = ServiceTierDialog()
                    dialog.arguments = bundleOf("BUNDLE_SERVICE" to "snap_bg")
                    dialog.listener = callback
                    dialog.show(fm, "DownloadEnhanceImageFragment")
                    return
                }

                val fm = activity.supportFragmentManager
                val sheet = DailyLimitBottomSheet()
                sheet.arguments = bundleOf("service" to "enhance_video", "media_type" to "video")
                // The sheet is shown with a null tag, unlike the tag-named tier dialog above.
                sheet.show(fm, null)

            }
        }
    }
}
