package banners

/** Home's pager reads the banner types under this package: the ones of app.banner (HOME_TOP_BANNERS). */
typealias BannerItem = app.banner.BannerItem
typealias LinkItem = app.banner.LinkItem
typealias TitleItem = app.banner.TitleItem
typealias EmptyBannerItem = app.banner.EmptyBannerItem
