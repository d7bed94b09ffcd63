/*
 * Describes one deep-link feature setting deserialized by Gson; every field is nullable, so a key
 * missing from the JSON stays null.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class DeepLinkConfig(
    @b_2("enable")
    val enable: Boolean?,
    @b_2("feature")
    val feature: String?,
    @b_2("deep_link")
    val deepLink: String?,
    @b_2("deferred_deep_link")
    val deferredDeepLink: String?,
    @b_2("show_service_in_saved_popup")
    val showServiceInSavedPopup: Boolean?,
    @b_2("hide_if_existed")
    val hideIfExisted: Boolean?,
)
