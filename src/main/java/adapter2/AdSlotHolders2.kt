package adapter2

// The second ad network's slot holders have the same shape as those of adapter.
typealias BannerAdHolder2 = adapter.BannerAdHolder
typealias InterstitialAdHolder2 = adapter.InterstitialAdHolder
typealias RewardedAdHolder2 = adapter.RewardedAdHolder
