package app.collage

import ads2.AdsManager
import app.dialog.ActionCallback2 as ServiceTierListener
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.koin.android.ext.android.get

/**
 * The collage screen's answer to the service tier dialog its save opens for free users
 * (MineBexEventHandler.onSaveClicked, kind 0): the premium option opens the premium plans, the
 * rewarded-ad option saves the collage once the ad's reward is earned (at once when ads are off).
 */
class RemoveBackgroundClickListener(
    private val activity: MineBexActivity,
    private val kind: Int,
) : ServiceTierListener {

    override fun onPremiumSelected() {
        activity.startActivity(PremiumPlanActivity.newIntent(activity, "remove_background"))
    }

    override fun onWatchAdSelected() {
        val ads: AdsManager = activity.get()
        if (ads.canShowAds()) {
            ads.rewarded.show(activity) { rewarded ->
                if (rewarded) {
                    activity.saveCollage()
                }
            }
        } else {
            activity.saveCollage()
        }
    }
}
