/*
 * Carries JSON splash-ad settings; a splash type starting with "inter", ignoring case, counts as
 * an interstitial ad.
 */
package ixvelio.app.remove.ads.admob

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AdsConfig(
    @JsonKeyName("show_splash_ad_percent")
    val showSplashAdPercent: Int,
    @JsonKeyName("splash_ad_type")
    val splashAdType: String
) {
    val shouldShowInterAd: Boolean
        get() = splashAdType.startsWith("inter", true)
}
