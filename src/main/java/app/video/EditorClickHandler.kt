/*
 * Handles clicks in the video enhancer editor, choosing the action by caseIndex: 0 logs a back
 * event and leaves the screen, and any other value starts enhancement. The start path logs the
 * chosen quality and pauses the trimmer's playback. It then checks conditions in a fixed order to
 * decide whether to load the video at once, show an interstitial first for FHD, or open the
 * premium plan screen.
 */
package app.video

import android.os.Bundle
import android.view.View
import common.CallbackLambda
import app.premium.PremiumPlanIntents
import app.slider.QualityLevel
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import app.async.AppUtils
import ads2.AdsManager
import app.video.VideoEditorAction as EditorActionLambda

class EditorClickHandler(val activity: VideoEnhancerEditorActivity, val caseIndex: Int) :
    Function1<View, Any> {

    override fun invoke(param: View): Any {
        when (caseIndex) {
            0 -> {
                wf.a_2.a()
                    .logEvent("ENHANCE_VIDEO_CLICK_BACK", Bundle())
                this.activity.onBackPressed()
            }

            else -> {
                wf.a_2.a().logEvent(
                    "ENHANCE_VIDEO_START_ENHANCE", com.bumptech.glide.c_2.h(
                        "quality" to this.activity.binding.qualityView.currentQuality.value
                    )
                )
                this.activity.binding.videoTrimmerView.pausePlayback()
                // The checks run in order and the first match wins. A true ensureSynced or a saved
                // enhance count of 0 loads the video directly, so the FHD ad branch and the
                // premium branch are reached only when both of those fail.
                if (AppUtils.ensureSynced()) {
                    this.activity.startLoadVideo()
                } else if (AppUtils.getSavedEnhanceVideoCount() == 0) {
                    this.activity.startLoadVideo()
                } else if (this.activity.binding.qualityView.currentQuality == QualityLevel.QUALITY_FHD) {
                    val onAdFinished = EditorActionLambda(this.activity, 2)
                    this.activity.viewModel.setLoading(false)
                    val adsManager = this.activity.injectedService as AdsManager
                    // The interstitial receives this callback, and when ads are disabled it is
                    // invoked with true directly, so both paths continue through the same action.
                    val action = CallbackLambda(onAdFinished, this.activity, 3)
                    if (adsManager.isAdEnabled()) {
                        adsManager.showInterstitial(this.activity, action)
                    } else {
                        action.invoke(true)
                    }
                } else {
                    this.activity.videoPickerLauncher.launch(
                        PremiumPlanIntents.createIntent(
                            this.activity,
                            "select_enhance_video_quality",
                        )
                    )
                }
            }
        }
        // Unit is returned to satisfy the Function1<View, Any> signature.
        return Unit
    }
}
