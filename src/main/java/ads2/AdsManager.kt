/*
 * Sets up ads for the app: it gathers user consent, passes the GDPR state on to each mediation
 * network, starts the Mobile Ads SDK, and then serves banner, interstitial and full-screen ads.
 * initAds should run before any ad is shown. canShowAds is the gate that every show path checks
 * first. Interstitials are lazily created and shared through one InterstitialOwner, and
 * full-screen requests try the app-open slot before falling back to that interstitial. Several
 * extra properties and functions are other names for the same members, kept for the splash, home
 * and dialog code that calls them.
 */
package ads2

import ads.ConsentSource
import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import androidx.appcompat.widget.w3_2
import app.image.AppConfig
import com.android.billingclient.api.s_2
import com.bumptech.glide.c_2
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import com.google.android.ump.ConsentRequestParameters as ConsentRequestOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.async.logThrowable
import mediation.InMobiConsentHolder
import org.json.JSONException
import org.json.JSONObject
import util.ResultUtils
import java.util.Locale
import kotlin.coroutines.resume

class AdsManager(
    @JvmField val context: Context,
    val consentSource: ConsentSource,
    val adConfig: SplashAdLoader,
    val appOpenAdManager: AppOpenAdManager,
    val bannerAdLoader: DialogClickListener
) {
    /**
     * Set at the start of every initAds call, including calls that return early because ads are
     * disabled.
     */
    private var initStarted = false

    private val interstitialManager = lazy {
       InterstitialOwner(
        context,
          "<INTERSTITIAL_AD_UNIT_ID>"
        )
    }
    /**
     * These lazies always yield null, so the second and third interstitial getters return null.
     */
    private val extraLoaderLazy = lazy {  null }
    private val secondaryLoaderLazy = lazy { null }
    private val appOpenLazy = lazy { RewardedAdManager(context, "") }
    private val rewardedLazy = lazy {RewardedAdManager(context, "<REWARDED_AD_UNIT_ID>")}
    private val bannerLazy = lazy {  null }

    /** The two rewarded slots under the names HomeViewModel's ad warm-up (app.home.PurchaseStopLambda) reads. */
    @JvmField
    val rewardedAdManager: Lazy<RewardedAdManager> = rewardedLazy
    @JvmField
    val rewardedAdManagerAlt: Lazy<RewardedAdManager> = appOpenLazy


    /**
     * Suspends until consent is settled and the SDK reports that it has started, or until the
     * 30-second timeout runs out.
     */
    suspend fun initAds(activity: Activity) {
        initStarted = true
        if (!AppConfig.isAdsEnabled()) {
            return
        }
        // If the remote flag IS_GDPR_ENABLED is off, this is true right away. If it is on, the
        // coroutine waits for the consent-update callbacks, unless consent information already
        // allows requests, in which case it resumes with true at once.
        val canRequestAds = !c_2.p().getBoolean("IS_GDPR_ENABLED") || suspendCancellableCoroutine<Boolean> { continuation ->
            val consentInformation = this.consentSource.consentInformation
            val params = ConsentRequestOptions()

            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                w3_2(continuation, this.consentSource, activity, 3),
                s_2(2, continuation, this.consentSource)
            )
            if (consentInformation.canRequestAds()) continuation.resume(true)
        }
        if (canRequestAds) {
            // A timeout gives null here. That is logged below, and initAds still returns normally.
            val initResult = withTimeoutOrNull(30000L) {
               val context = context
                suspendCancellableCoroutine<Unit> { continuation2 ->
                    try {
                        if (c_2.p().getBoolean("IS_GDPR_ENABLED")) {
                            // Forward the GDPR consent state to each mediation network.
                            val gdprApplies = PreferenceManager.getDefaultSharedPreferences(consentSource.context)
                                .getInt("IABTCF_gdprApplies", 0) == 1
                            // Status is 0 only when GDPR applies and there is no consent. For
                            // example, applies=true with no consent gives 0, and applies=false
                            // gives 1 whatever the consent.
                            val status = if (gdprApplies && !consentSource.hasConsent()) 0 else 1
                            MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, status)
                            val instance = AdColonyMediationAdapter.getAppOptions()
                            instance.d("GDPR", gdprApplies)
                            ResultUtils.putString(
                                instance.b,
                                "GDPR".lowercase(Locale.ENGLISH) + "_consent_string",
                                if (status == 0) "0" else "1"
                            )
                            VunglePrivacySettings.setGDPRStatus(
                                status != 0, PreferenceManager.getDefaultSharedPreferences(
                                    consentSource.context
                                ).getInt("IABTCF_CmpSdkVersion", 0).toString()
                            )
                            // The JSON is always stored in InMobiConsentHolder, but it is pushed
                            // live only when the InMobi SDK is already running.
                            try {
                                val inMobiJson = JSONObject()
                                inMobiJson.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, gdprApplies)
                                inMobiJson.put("gdpr", if (status == 0) "0" else "1")
                                if (InMobiSdk.isSDKInitialized()) {
                                    InMobiSdk.updateGDPRConsent(inMobiJson)
                                }
                                InMobiConsentHolder.consent = inMobiJson
                            } catch (error: JSONException) {
                                error.printStackTrace()
                            }
                            val unityMetaData = MetaData(context)
                            unityMetaData.set("gdpr.consent", status != 0)
                            unityMetaData.commit()
                        }
                    } catch (error: Throwable) {
                        // A failure while forwarding consent is only logged, so
                        // MobileAds.initialize below still runs.
                        error.logThrowable()
                    }
                    // SdkInitListener resumes continuation2 once initialization completes.
                    MobileAds.initialize(context, SdkInitListener(continuation2))

                }
            }
            if (initResult == null) {
                Throwable("Cannot init ads sdk").logThrowable()
            }
        }
    }
    val rewarded : RewardedAdManager
        get() = rewardedLazy.value

    fun canShowAds(): Boolean {
        return AppConfig.isAdsEnabled() && consentSource.canRequestAds()
    }

    fun createBannerView(): AdView? {
        val loader = bannerAdLoader
        // Checks the banner loader's own consent source, not this manager's.
        if (!(AppConfig.isAdsEnabled() && loader.consentSource.canRequestAds())) {
            return null
        }
        val bannerContext = loader.context
        val view = AdView(bannerContext)
        // Adaptive anchored banner sized to the screen width in dp.
        val displayMetrics = bannerContext.resources.displayMetrics
        // Width is turned from px into dp. For example, 1080 px at density 2.625 gives 411 dp.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            bannerContext,
            (displayMetrics.widthPixels / displayMetrics.density).toInt()
        )
        view.setAdSize(adSize)
        view.adUnitId = "<BANNER_AD_UNIT_ID>"
        view.loadAd(AdRequest.Builder().build())
        return view
    }

    fun showInterstitial(activity: Activity, callback: (Any?) -> Unit) {
        if (!canShowAds()) {
            // When ads are off, the callback gets true, so the caller goes on without an ad.
            callback(true)
            return
        }
        interstitialManager.value.showLoadedInterstitial(activity, callback)
    }

    /**
     * Shows the app-open slot if it is loaded. Otherwise it starts loading that slot for next time
     * and shows the interstitial.
     */
    fun showFullScreenAd(activity: Activity, callback: (Any?) -> Unit) {
        if (!canShowAds()) {
            callback(true)
            return
        }
        val openAd = this.appOpenLazy.value
        if (openAd.isLoaded()) {
            openAd.show(activity, callback)
        } else {
            openAd.load()
            // CallbackWrapper case 0 turns any Boolean into true, so the caller always goes on,
            // even when no interstitial was shown.
            interstitialManager.value.showLoadedInterstitial(activity, CallbackWrapper(
                0,
                callback
            ))
        }
    }

    /**
     * showFullScreenAd under the name the service tier dialog's rewarded-ad choice calls it by
     * (ActivityAction, through the screens' getSessionStore()): [callback] gets whether the user
     * may go on.
     */
    fun observe(activity: Activity, callback: (Any?) -> Any?) = showFullScreenAd(activity) { callback(it) }

    // The names the splash code (SplashFlow, SplashViewModel) calls these by.
    suspend fun initialize(activity: Activity) = initAds(activity)
    fun isAdEnabled(): Boolean = canShowAds()
    val splashAdLoader: SplashAdLoader get() = adConfig
    val rewardedAd: RewardedAdManager get() = rewarded
    fun isReady(): Boolean = canShowAds()
    val firstInterstitial: InterstitialOwner get() = interstitialManager.value
    val secondInterstitial: InterstitialOwner? get() = extraLoaderLazy.value
    val thirdInterstitial: InterstitialOwner? get() = secondaryLoaderLazy.value
}
