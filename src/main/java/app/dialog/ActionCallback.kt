/*
 * Serves as the callback for both of DailyLimitBottomSheet's untyped lambda hooks by implementing
 * the function type (Any?) -> Unit. Type 0 is passed to AppUtils.doOnGlobalLayout from the sheet's
 * onViewCreated. Type 1 is passed to adManager.rewarded.show from LimitPopupClickListener. The
 * meaning of param depends entirely on which type the instance was built with.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.karumi.dexter.R
import app.image.AppConfig
import message.ToastOptions
import toast.ToastMessage
import toast.ToastType

// Type 0 expands the sheet to the measured content; otherwise handles the rewarded-ad result.
class ActionCallback(
    private val fragment: DailyLimitBottomSheet,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if a type-0 instance receives anything that
                // is not a View.
                val view: View = param as View
                // If the dialog is null or has no design_bottom_sheet frame, the safe calls skip
                // the step and nothing happens.
                fragment.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    ?.apply {
                        BottomSheetBehavior.from(this).apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            // Setting the peek height to the full measured content height means
                            // the collapsed state still shows the whole sheet.
                            peekHeight = view.measuredHeight
                        }
                    }
            }

            else -> {
                // A null or non-Boolean result throws here, because the cast is non-nullable.
                val isWatchRewardAdsSuccess: Boolean = param as Boolean

                fragment.apply {
                    if (isWatchRewardAdsSuccess) {
                        // The view model is notified before the counter is read for the toast
                        // text. The toast therefore shows whatever AppConfig returns after that
                        // call.
                        viewModel.onWatchRewardAdsSuccess(eventSource)
                        val description = getString(
                            ixvelio.app.remove.R.string.daily_limit_earned_editing,
                            AppConfig.getDailyLimitUsageConfig().getCounter(eventSource)
                        )

                        val toast = ToastMessage(
                            ToastOptions().apply {
                                config = ToastType.SUCCESS
                                imageRes = ixvelio.app.remove.R.drawable.ic_check_green_circle

                                titleText = description
                                launchEventName = com.android.billingclient.api.s_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                                autoDismissEventName = com.android.billingclient.api.s_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                                tapToCloseEventName = com.android.billingclient.api.s_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                            }
                        )
                        toast.show(requireActivity())
                        // The sheet closes only on success. dismissAllowingStateLoss avoids an
                        // IllegalStateException if the ad result arrives after the fragment's
                        // state was saved.
                        dismissAllowingStateLoss()

                    } else {
                        // On failure a warning toast is shown and the sheet stays open, so the
                        // user can pick another option. It reuses the same three event names as
                        // the success toast.
                        val toast = ToastMessage(
                            ToastOptions().apply {
                                config = ToastType.WARNING
                                titleText = getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                                imageRes = ixvelio.app.remove.R.drawable.ic_warning

                                launchEventName = com.android.billingclient.api.s_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                                autoDismissEventName = com.android.billingclient.api.s_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                                tapToCloseEventName = com.android.billingclient.api.s_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                            }
                        )
                        toast.show(requireActivity())
                    }
                }
            }
        }
    }
}
