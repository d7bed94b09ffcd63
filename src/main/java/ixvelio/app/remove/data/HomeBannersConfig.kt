package ixvelio.app.remove.data

import yi.b_2

data class HomeBannersConfig(
    @b_2("banners")
    val banners: List<HomeBannerItemConfig>
)
