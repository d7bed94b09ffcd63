/*
 * Holds interstitial-ad settings that Gson reads from JSON, with SerializedName (aliased as
 * JsonKeyName) mapping each snake_case key onto a nullable field. Derived getters combine the
 * master enable flag with one feature flag each, so enable alone can switch off every derived flag
 * and the remove count.
 */
package ixvelio.app.remove.data

import extensions.orFalse
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * As a data class, equality and copy cover the twelve raw fields, not the derived getters.
 */
data class InterstitialAdsConfig(
    @field:JsonKeyName("enable")
    val enable: Boolean?,

    @field:JsonKeyName("after_remove_times")
    val afterRemoveTimes: Int?,

    @field:JsonKeyName("on_click_save")
    val savedImagePopup: Boolean?,

    @field:JsonKeyName("on_enhancing")
    val onEnhancing: Boolean?,

    @field:JsonKeyName("after_restyle_times")
    val afterRestyleTimes: Int?,

    @field:JsonKeyName("at_first_restyle_time")
    val atFirstRestyleTime: Int?,

    @field:JsonKeyName("show_ads_after_select_image_for_removing_object")
    val showAdsAfterSelectImageForRemovingObject: Boolean?,

    @field:JsonKeyName("show_ads_exit_app")
    val showAdsExitApp: Boolean?,

    @field:JsonKeyName("show_ads_remove_bg")
    val showAdsRemoveBg: Boolean?,

    @field:JsonKeyName("while_detecting_sky")
    val showAdsWhileDetectingSky: Boolean?,

    @field:JsonKeyName("after_change_sky_times")
    val afterChangeSkyTimes: Int?,

    @field:JsonKeyName("while_restoring")
    val showAdsRestoration: Boolean?
) {
    /**
     * Recomputed on every read; && skips the feature flag unless enable holds.
     */
    val showAdsExitAppEnabled: Boolean
        get() = enable.orFalse() && showAdsExitApp.orFalse()

    /**
     * Reads the on_enhancing key.
     */
    val enhanceImageEnabled: Boolean
        get() = enable.orFalse() && onEnhancing.orFalse()

    val showAdsRestorationEnabled: Boolean
        get() = enable.orFalse() && showAdsRestoration.orFalse()

    val showAdsRemoveBgEnabled: Boolean
        get() = enable.orFalse() && showAdsRemoveBg.orFalse()

    // -1 when ads are disabled or no count is configured
    val afterRemoveTimesCount: Int
        get() = if (enable.orFalse()) {
            // With enable true, a missing count gives -1 and 3 gives 3.
            afterRemoveTimes ?: -1
        } else {
            -1
        }

    /**
     * Reads the on_click_save key.
     */
    val savedImagePopupEnabled: Boolean
        get() = enable.orFalse() && savedImagePopup.orFalse()

    val showAdsDetectingSkyEnabled: Boolean
        get() = enable.orFalse() && showAdsWhileDetectingSky.orFalse()

    val showAdsAfterSelectImageForRemovingObjectEnabled: Boolean
        get() = enable.orFalse() && showAdsAfterSelectImageForRemovingObject.orFalse()
}
