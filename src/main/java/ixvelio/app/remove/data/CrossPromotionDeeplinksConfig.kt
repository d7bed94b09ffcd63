/*
 * Holds cross-promotion deep link entries read from the JSON key "deep_links"; the list may be
 * null.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class CrossPromotionDeeplinksConfig(
    @field:b_2("deep_links")
    val deepLinks: List<DeepLinkConfig>?
)
