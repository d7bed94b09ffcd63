/*
 * Handles the three buttons of RemoveWatermarkSheet by action index: 0 closes, 1 opens premium
 * plans, and any other value starts the rewarded-ad path. Each path logs its own analytics event.
 * The ad path creates a WatermarkSheetCallback with action 1, which grants the removal and closes
 * the sheet.
 */
package app.dialog

import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.View
import app.premium.PremiumPlanIntents

class WatermarkClickListener(
    val sheet: RemoveWatermarkSheet,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        sheet.apply {
            when (action) {
                0 -> {
                    // dismissAllowingStateLoss avoids the IllegalStateException that plain dismiss
                    // throws once the fragment's state has been saved.
                    dismissAllowingStateLoss()
                    val bundle = Bundle()
                    AnalyticsProvider.getInstance().analytics.zzy(
                        "LOGO_REMOVE_POPUP_CLICK_CLOSE",
                        bundle
                    )
                }

                1 -> {
                    startActivity(
                        PremiumPlanIntents.createIntent(
                            context = requireContext(),
                            source = "remove_watermark_popup",
                        )
                    )
                    val bundle = Bundle()
                    AnalyticsProvider.getInstance().analytics.zzy(
                        "LOGO_REMOVE_POPUPCLICK_PRO",
                        bundle
                    )
                    dismissAllowingStateLoss()
                }

                else -> {
                    val bundle = Bundle()
                    AnalyticsProvider.getInstance().analytics.zzy(
                        "LOGO_REMOVE_POPUPCLICK_ADS",
                        bundle
                    )
                    // This first access creates the lazy ads view model.
                    val ads = viewModel
                    val activity = requireActivity()
                    val callback = WatermarkSheetCallback(sheet, 1)
                    // Without ads the watermark is removed right away
                    if (ads.canShowAds()) {
                        // The rewarded ad receives the callback. When the callback runs depends on
                        // the ad, and the sheet stays open until then.
                        ads.rewarded.show(activity, callback)
                    } else {
                        callback.invoke(true)
                    }
                }
            }
        }
    }
}
