/*
 * Handles home-screen actions: service tiles, the pro button, settings and banner deep links. Each
 * handler starts an activity or a picker permission flow, then logs an analytics event. Picker
 * callbacks receive this object, so results come back through HomeActions.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import ads.SwitchLambda
import callbacks.ActivityResultHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import extensions.booleanOrFalse
import app.config.PreferenceStore
import app.premium.DealType
import ixvelio.app.remove.data.CrossPromotionDeeplinksConfig
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerHelper
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import analytics.AnalyticsProvider
import ixvelio.app.remove.screen.templates.TemplatesActivity
import ixvelio.app.remove.screen.video.picker.VideoPickerAdapter
import timber.log.Timber
import app.model.SnapService

class HomeActions(
    val activity: HomeComposeActivity,
    val modelSelectionState: ModelSelectionState
) : HomeNavigator {

    val photoPicker = ImagePickerHelper(activity)
    val videoPicker = VideoPickerAdapter(activity)

    /**
     * Android requires registerForActivityResult before the activity reaches STARTED, so
     * HomeActions must be built early in the activity's lifecycle.
     */
    init {
        activity.registerForActivityResult(
            androidx.fragment.app.a1_2(2),
            ActivityResultHandler(this, 1)
        )

    }

    /**
     * Every branch, including unknown services, is followed by the HOMEPAGE_CLICK_SERVICE event
     * with the raw service string.
     */
    fun onServiceSelected(service: String) {
        when(service) {
            "fit_room" -> {
                // Takes the first configured deep link whose feature equals "fit_room", ignoring
                // case. If the config is missing or nothing matches, nothing launches, but the
                // click is still logged.
                PreferenceStore.getObject(
                    CrossPromotionDeeplinksConfig::class.java,
                    "CROSS_PROMOTION_CONFIG"
                )?.deepLinks
                    ?.firstOrNull { it.feature?.equals("fit_room", true).booleanOrFalse }
                    ?.deferredDeepLink
                    ?.let { launchDeepLink(it) }
            }
            "photo_collage" ->  photoPicker.requestPermissions(HomeActionHandler(this, 3), true)
            "enhance_video" -> videoPicker.requestPermissions(HomeActionHandler(this, 2), true)
            "templates" -> activity.startActivity(Intent(activity, TemplatesActivity::class.java))
            else -> {
                // Any other service name goes to the photo picker's permission request, and the
                // name is passed on to the callback.
                photoPicker.requestPermissions({ SwitchLambda(29, this, service)(it) }, true)
            }
        }
        val eventName = "HOMEPAGE_CLICK_SERVICE"
        val bundle = bundleOf("service_mode" to service)

        Firebase.analytics.logEvent(eventName, bundle)
    }

    override fun onServiceClick(service: SnapService) {
        onServiceSelected(service.service)
    }

    fun openProPlan(dealType: DealType) {
        activity.startActivity(PremiumPlanActivity.newIntent(activity, "home_pro_icon", dealType))
        Firebase.analytics.logEvent("HOMEPAGE_CLICK_PRO_BUTTON", Bundle())
    }

    /** The top bar's settings action (DispatchAction kind 20). */
    fun openSettings() {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
        AnalyticsProvider.Companion.instance().logEvent("HOMEPAGE_CLICK_SETTING", Bundle())
    }

    /**
     * The banner event is logged even when the launch fails, because launchDeepLink catches its
     * own errors.
     */
    override fun openDeepLink(deepLink: String) {
        launchDeepLink(deepLink)
        Firebase.analytics.logEvent(
            "HOMEPAGE_CLICK_TOP_BANNER",
            bundleOf("deeplink" to deepLink)
        )
    }

    /**
     * A URI that no installed app can view, or any other failure from startActivity, is caught and
     * logged with Timber instead of crashing the screen.
     */
    fun launchDeepLink(deepLink: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

}
