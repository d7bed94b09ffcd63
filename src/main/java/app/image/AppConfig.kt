/*
 * Gives the rest of the app one place to read typed settings. Many getters read a JSON config from
 * PreferenceStore by key on every call and either fall back to a hard-coded default or return
 * null. A few values (templates, white templates, editor and home configs) are parsed once through
 * Kotlin lazy and then kept. Others are read by key from the object c_2.p() returns.
 * fetchRemoteConfig applies a fetch interval, fetches and activates, logs user properties, and
 * only then sets initialized.
 */
package app.image

import analytics.AnalyticsProvider
import app.async.AppUtils
import app.async.logMessageOnly
import app.async.logThrowable
import app.common.ResultUtils
import app.config.PreferenceStore
import app.json.GsonContainer
import app.model.AnimeConfig
import app.model.SnapService
import ixvelio.app.remove.melvovan.data.template.Template
import app.util3.Utils
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import ixvelio.app.remove.R
import prefs.AdContext
import ixvelio.app.remove.data.AiSkinConfig
import ixvelio.app.remove.data.DailyLimitUsageConfig
import ixvelio.app.remove.data.EnhanceImageConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.LimitedDealConfig
import ixvelio.app.remove.data.OnboardingPlanConfig
import ixvelio.app.remove.data.OneDeviceConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.data.RemoveBgConfig
import ixvelio.app.remove.data.RemoveObjectConfig
import ixvelio.app.remove.data.RestorationConfig
import ixvelio.app.remove.data.RestyleConfig
import ixvelio.app.remove.data.SkyWizardConfig
import ixvelio.app.remove.data.UserPropertyConfig
import ixvelio.app.remove.data.VersionConfig
import ixvelio.app.remove.data.VideoEnhancerConfig
import ixvelio.app.remove.melvovan.data.MelvoVanEditorConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig
import ixvelio.app.remove.norvitra.data.NorviTraPreviewConfig

object AppConfig {

    /**
     * Becomes true only after a fetchRemoteConfig run finishes without an exception, and nothing
     * here sets it back to false.
     */
    var initialized: Boolean = false
        private set

    val gson = GsonContainer()
    /**
     * Evaluated once, when the AppConfig object is first initialised, which happens before any
     * fetchRemoteConfig body can run.
     */
    val values = com.bumptech.glide.c_2.p().all

    /**
     * The first getWhiteTemplates call runs loadWhiteTemplates and the result is kept, so a later
     * fetchRemoteConfig does not change the list already returned.
     */
    private val whiteTemplates = lazy {
        loadWhiteTemplates()
    }



    /**
     * Parsed from the bundled raw resource on first access; a parse exception reaches the
     * getTemplates caller, and because Kotlin lazy does not keep exceptions, the next access tries
     * again.
     */
    private val templates = lazy {
        Utils.readRawResourceText(
            AdContext.appContext().resources,
            R.raw.templates
        ).run {
            gson.fromJsonType<List<Template>>(this, object : TypeToken<List<Template>>() {}.type)
        }
    }

    /**
     * Cached on first access; when the key is missing or fails to parse, the default turns off
     * multi-selection and caps maxImageSize at 6000.
     */
    private val melvoVanEditorConfig = lazy {
        getConfigOrNull(MelvoVanEditorConfig::class.java, "SNAP_BG_EDITOR_CONFIG")
            ?: MelvoVanEditorConfig(
                isImagePickerEnableMultiSelection = false,
                maxImageSize = 6000
            )
    }

    /**
     * Cached on first access like the editor config, with the no-argument defaults when the key is
     * missing or unreadable.
     */
    private val melvoVanHomeConfig = lazy {
        getConfigOrNull(MelvoVanHomeConfig::class.java, "SNAP_BG_HOME_CONFIG")
            ?: MelvoVanHomeConfig()
    }

    /** The passport editor preview's config (guide line shown or not); with none stored, its defaults. */
    val previewConfig = lazy {
        getConfigOrNull(NorviTraPreviewConfig::class.java, "PASSPORT_MAKER_PREVIEW_CONFIG")
            ?: NorviTraPreviewConfig()
    }

    /**
     * Re-read on every call, so a newly stored value is seen at once; without one, freeDimension
     * is 2000 and premiumDimension 3000.
     */
    internal fun getAiSkinConfig(): AiSkinConfig {
        return PreferenceStore.getConfig(
            AiSkinConfig::class.java,
            "AI_SKIN_CONFIG"
        ) ?: AiSkinConfig(
            freeDimension = 2000,
            premiumDimension = 3000,
        )
    }

    fun getAnimeTransformConfig(): AnimeConfig {
        return PreferenceStore.getConfig(
            AnimeConfig::class.java,
            "ANIME_TRANSFORM_CONFIG"
        ) ?: AnimeConfig()
    }

    /** The premium plans stored under the Remote Config key PREMIUM_PLANS; null when missing or unreadable. */
    fun getPremiumPlans(): List<PremiumPlan>? {
        return try {
            val json = com.bumptech.glide.c_2.p().getString("PREMIUM_PLANS")
            // An empty value gives null without reaching the parser, and a parse exception is
            // caught below, also giving null.
            if (json.isEmpty()) null else gson.fromJsonType<List<PremiumPlan>>(json, PremiumPlanListType().type)
        } catch (e: Exception) {
            null
        }
    }

    /** The app's tools, in the order the home screen lists them. */
    fun getServices(): List<SnapService> {
        return SnapService.getDefaultTools()
    }

    /** The stored config under [key], or null when it is missing or can't be read. */
    inline fun <reified T> getObject(key: String): T? {
        return PreferenceStore.getConfig(T::class.java, key)
    }

    fun getTemplates(): List<Template> {
        return templates.value
    }

    fun getDailyLimitUsageConfig(): DailyLimitUsageConfig {
        return PreferenceStore.getConfig(
            DailyLimitUsageConfig::class.java,
            "DAILY_LIMIT_USAGE"
        ) ?: DailyLimitUsageConfig(limitUsageServices = null)
    }

    fun getEnhanceImageConfig(): EnhanceImageConfig {
        return PreferenceStore.getConfig(
            EnhanceImageConfig::class.java,
            "ENHANCE_IMAGE_CONFIG"
        ) ?: EnhanceImageConfig.defaultConfig
    }

    fun getVideoEnhancerConfig(): VideoEnhancerConfig {
        return PreferenceStore.getConfig(
            VideoEnhancerConfig::class.java,
            "ENHANCE_VIDEO_CONFIG"
        ) ?: VideoEnhancerConfig.default
    }

    /** The watermark is offered to free users only; a paid plan saves without it. */
    fun isWatermarkAllowed(): Boolean = !app.async.AppUtils.ensureSynced()

    /** Ads are shown to users who have not paid. */
    fun isAdsEnabled(): Boolean = !app.async.AppUtils.ensureSynced()

    /**
     * fetchRemoteConfig reads this before it fetches, so the fetch interval comes from whatever
     * config was stored earlier.
     */
    fun getFetchConfig(): FetchConfig {
        return PreferenceStore.getConfig(
            FetchConfig::class.java,
            "CONFIG"
        ) ?: FetchConfig.defaultConfig
    }

    fun getLimitedDealConfig(): LimitedDealConfig {
        return PreferenceStore.getConfig(
            LimitedDealConfig::class.java, "LIMITED_DEAL"
        ) ?: LimitedDealConfig(
            show = false, planId = null, startFrom = null,
            durationInMin = null,
            expiryDateString = null, mode = "count_down",
            showType = "popup", iamBackgroundImages = null, proPageBackgroundImages = null, bottomBannerImages = null,
            discountPercentColors = null, giftBoxBackgroundColor = null
        )
    }

    /**
     * Has no default: returns null when the key is absent or unreadable, and callers must handle
     * that, as with the restyle and version configs.
     */
    fun getOnboardingPlanConfig(): OnboardingPlanConfig? {
        return PreferenceStore.getConfig(
            OnboardingPlanConfig::class.java,
            "ONBOARDING_PLAN_CONFIG"
        )
    }

    fun getOneDeviceConfig(): OneDeviceConfig {
        return PreferenceStore.getConfig(
            OneDeviceConfig::class.java,
            "ONDEVICE_CONFIG"
        ) ?: OneDeviceConfig.default
    }

    fun getWhiteTemplates(): List<Template> {
        return whiteTemplates.value
    }

    fun getProfilePhotoConfig(): ProfilePhotoConfig {
        return PreferenceStore.getConfig(ProfilePhotoConfig::class.java,
            "KEY_PROFILE_PHOTO_CONFIG"
        ) ?: ProfilePhotoConfig()

    }

    fun getRemoveBgConfig(): RemoveBgConfig {
        return PreferenceStore.getConfig(
            RemoveBgConfig::class.java,
            "REMOVE_BACKGROUND_CONFIG"
        ) ?: RemoveBgConfig(2_000, 3_000)
    }

    /** The save size settings (highDimension) the editor's save reads: the remove-object config, the one that holds them. */
    fun getSettings(): RemoveObjectConfig = getRemoveObjectConfig()

    fun getRemoveObjectConfig(): RemoveObjectConfig {
        return PreferenceStore.getConfig(
            RemoveObjectConfig::class.java,
            "REMOVE_OBJECT_CONFIG"
        ) ?: RemoveObjectConfig.default
    }

    fun getRestorationConfig(): RestorationConfig {
        return PreferenceStore.getConfig(
            RestorationConfig::class.java,
            "RESTORATION_CONFIG"
        ) ?: RestorationConfig(1200, 1600, false)
    }

    fun getRestyleConfig(): RestyleConfig? {
        return PreferenceStore.getConfig(
            RestyleConfig::class.java,
            "RESTYLE_IMAGE_CONFIG"
        )
    }

    fun getSkyWizardConfig(): SkyWizardConfig {
        return PreferenceStore.getConfig(
            SkyWizardConfig::class.java,
            "SKY_WIZARD_CONFIG"
        ) ?: SkyWizardConfig(2000, 4000, maskDimension = 600)
    }

    fun getMelvoVanEditorConfig(): MelvoVanEditorConfig {
        return melvoVanEditorConfig.value
    }

    fun getMelvoVanHomeConfig(): MelvoVanHomeConfig {
        return melvoVanHomeConfig.value
    }

    // Falls back to the bundled templates when the remote list is missing, invalid or empty
    private fun loadWhiteTemplates(): List<Template> {
        val type = object : TypeToken<List<Template>>() {}.type
        return try {
            // A missing or invalid string makes fromJsonType throw, and that exception is caught
            // below.
            val string = com.bumptech.glide.c_2.p().getString("ANDROID_SNAP_BG_HOME_WHITE_TEMPLATE")
            gson.fromJsonType<List<Template>>(string, type)
                .run { takeIf { isNotEmpty() } }
                ?: error("Empty Template")
        } catch (error: Exception) {
            // The fallback parse sits outside any try, so a failure here escapes to the
            // getWhiteTemplates caller.
            Utils.readRawResourceText(
                AdContext.appContext().resources,
                R.raw.white_templates
            ).run {
                gson.fromJsonType<List<Template>>(this, type)
            }
        }
    }

    fun getRemoveObjectDimension(): Int {
        // A null standardDimension gives 1200.
        return getRemoveObjectConfig().standardDimension ?: 1200
    }

    fun getVersionConfig(): VersionConfig? {
        return PreferenceStore.getConfig(
            VersionConfig::class.java,
            "VERSION_CONFIG"
        )
    }

    fun isAdmobEnabled(): Boolean {
        // True only when the VERSION_ENABLE_ADMOB value, converted by ResultUtils.toVersionCode,
        // is at least the code of "7.3.7", and AppUtils.ensureSynced() returns false.
        return ResultUtils.toVersionCode("7.3.7") <=
                ResultUtils.toVersionCode(com.bumptech.glide.c_2.p().getString("VERSION_ENABLE_ADMOB"))
                && !AppUtils.ensureSynced()
    }

    /**
     * Any exception from gson.fromJson becomes null, so the lazy initialisers above use their
     * defaults instead of throwing.
     */
    private fun <T> getConfigOrNull(cls: Class<T>, key: String): T? {
        return try {
            gson.fromJson(
                cls,
                key
            )
        } catch (error: Exception) {
            null
        }
    }


    private fun logUserProperties() {
        // Set on every call, as the string "true" or "false" taken from isAdmobEnabled.
        AnalyticsProvider.getAnalytics().setUserProperty(
            "ads_enabled",
            isAdmobEnabled().toString()
        )

        // Each key named in this config is copied as a user property with its value from c_2.p();
        // empty values are skipped, and a missing config or null keys list adds nothing.
        PreferenceStore.getConfig(
            UserPropertyConfig::class.java,
            "DYNAMIC_USER_PROPERTY_KEYS_CONFIG"
        )?.let { config ->
            config.keys?.forEach { key ->
                val value = com.bumptech.glide.c_2.p().getString(key)
                if (value.isNotEmpty()) {
                    AnalyticsProvider.getAnalytics().setUserProperty(
                        key,
                        value
                    )
                }
            }
        }
    }


    suspend fun fetchRemoteConfig() {
        try {
            val firebaseRemoteConfig = com.bumptech.glide.c_2.p()
            // Hours become seconds, so fetchIntervalInHours 6 gives 21600; a null value gives 0.
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(
                    TimeUnit.HOURS.toSeconds(
                        getFetchConfig().fetchIntervalInHours ?: 0L
                    )
                )
                .build()
            // Awaited before the fetch starts, so that fetch runs under the new interval.
            firebaseRemoteConfig.setConfigSettingsAsync(
                settings
            ).await()
            firebaseRemoteConfig.fetchAndActivate().await()
            // Runs after activation, so the values it reads by key come from the newly activated
            // set.
            logUserProperties()
            initialized = true
        } catch (error: Exception) {
            // On any failure the exception is logged and initialized keeps its previous value.
            error.logThrowable()
            "Something went wrong when setting up firebase, reason ${error.message}".logMessageOnly()
        }
    }
}
