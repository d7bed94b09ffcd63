/*
 * Handles the editor's single-argument callbacks, with the branch fixed by caseIndex at
 * construction and the argument cast to whatever that branch expects. Cases 6 and 1 work as a
 * pair. Case 6 registers a "save_option" result listener built from an EditorResultHandler with
 * index 1 and shows the save options sheet with the template and the rendered results. Case 1 then
 * receives the chosen PlanOption: FREE goes through ad handling that ends in an
 * EditorPurchaseHandler holding the case-3 save action, and PRO starts the billing coroutine. The
 * other cases show the guide, feed lists to the controllers, update two images, go back, or check
 * permission before saving.
 */
package app.norvitra

import ads.EditorPurchaseHandler
import ads.RewardEarnedListener
import ads.RewardedContentCallback

import analytics.AnalyticsProvider

import android.graphics.Bitmap
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.d2_2
import androidx.lifecycle.viewModelScope

import app.passport.guide.PhotoGuideSheet

import kotlinx.coroutines.launch

import app.passport.ui.PlanOption
import app.passport.ui.SaveOptionsBottomSheet as PlanOptionSheet

import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

// Single-argument callbacks of the passport editor screen, selected by caseIndex.
class EditorResultHandler(private val activity: NorviTraEditorActivity, private val caseIndex: Int)
    : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                PhotoGuideSheet().show(activity.supportFragmentManager, null)
                AnalyticsProvider.instance().logEvent(
                    "PASSPORT_MAKER_EDITOR_CLICK_GUIDE",
                    Bundle()
                )
            }
            1 -> {
                when (p1 as PlanOption) {
                    PlanOption.FREE -> {
                        val onAdFinished = EditorActivityAction(activity, 3)
                        val adController = activity.adController.value
                        val onFinish = EditorPurchaseHandler(1, onAdFinished, activity)
                        // Every free-path branch calls onFinish(true), either at once or after an
                        // interstitial, except the rewarded-ad branch, which hands onFinish and
                        // the shared flag to its content callback.
                        if (!adController.canShowAd) {
                            onFinish(true)
                        } else {
                            val adState = adController.adState
                            if (adState.value.rewardedAd != null) {
                                val state = adState.value
                                // An ad already marked as shown in this state is not shown again.
                                if (state.isAdShown) {
                                    onFinish(true)
                                } else {
                                    val rewardedAd = state.rewardedAd
                                    // The rewarded ad is read again from the current state value;
                                    // if it is gone by now, a new one is requested and onFinish
                                    // runs at once.
                                    if (rewardedAd == null) {
                                        state.loadAd()
                                        onFinish(true)
                                    } else {
                                        // Shared flag between the reward listener and the dismiss callback
                                        val rewardFlag = kotlin.jvm.internal.Ref.BooleanRef()
                                        rewardedAd.setFullScreenContentCallback(
                                            RewardedContentCallback(
                                                rewardedAd,
                                                onFinish,
                                                rewardFlag,
                                                state,
                                                0
                                            )
                                        )
                                        rewardedAd.show(
                                            activity,
                                            RewardEarnedListener(rewardFlag, 0)
                                        )
                                    }
                                }
                            } else {
                                // No rewarded ad loaded yet: request one and fall back to an interstitial
                                adState.value.loadAd()
                                adController.interstitialAd.value.showAd(activity) { onFinish(true) }
                            }
                        }
                    }
                    PlanOption.PRO -> {
                        val viewModel = activity.viewModel
                        val onPurchased = EditorActivityAction(activity, 4)
                        // The purchase runs in the view model's scope, with onPurchased passed on
                        // as onFinish.
                        viewModel.viewModelScope.launch {
                            editorPurchaseCoroutine(viewModel, activity, onPurchased)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            2 -> {
                val list = p1 as List<ClothItem>
                // Empty lists are ignored, so each controller keeps whatever items it already has.
                if (list.isNotEmpty()) {
                    activity.backdropController
                        .setDataAndAutoSelect(list)
                }
            }
            3 -> {
                val list = p1 as List<ClothItem>
                if (list.isNotEmpty()) {
                    activity.clothController
                        .items = list
                }
            }
            4 -> {
                val bitmap = p1 as Bitmap?
                activity.binding.e.setImageBitmap(bitmap)
                // A null bitmap hides the view instead of leaving an empty image in the layout.
                activity.binding.e.isGone = bitmap == null
                if (bitmap != null) {
                    activity.binding.e.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // ConstraintLayout reads the ratio as width:height, so a 600x800 bitmap
                        // gives "600:800" and the view keeps the image's proportions.
                        dimensionRatio = "${bitmap.width}:${bitmap.height}"
                    }
                }
            }
            5 -> {
                val bitmap = p1 as Bitmap?
                activity.binding.b.setImageBitmap(bitmap)
            }
            6 -> {
                val list = p1 as List<SaveImageResult>?
                if (!list.isNullOrEmpty()) {
                    val fragmentManager = activity.supportFragmentManager
                    val template = activity.readTemplate()
                    val results = list.orEmpty().toTypedArray()
                    // The listener is tied to the activity's lifecycle, so a result is delivered
                    // only while the activity is at least started, and registering again under
                    // "save_option" replaces the earlier listener.
                    fragmentManager.setFragmentResultListener(
                        "save_option",
                        activity,
                        d2_2(EditorResultHandler(activity, 1), 13)
                    )
                    val sheet = PlanOptionSheet()
                    sheet.arguments = bundleOf(
                        "template" to template,
                        "demo" to results,
                    )
                    sheet.show(fragmentManager, null)
                }
            }
            7 -> activity.onBackPressed()
            else -> {
                // Saving goes through checkPermission, which receives the case-2 save action as a
                // lambda.
                val saveAction = EditorActivityAction(activity, 2)
                activity.imagePicker.value
                    .checkPermission({ saveAction() }, false)
            }
        }
    }
}
