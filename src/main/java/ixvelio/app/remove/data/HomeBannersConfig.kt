/*
 * Wraps the JSON banners array, each entry decoded as a HomeBannerItemConfig.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class HomeBannersConfig(
    @b_2("banners")
    val banners: List<HomeBannerItemConfig>
)
