package di

/** What the passport home injects beside its view model: the ad holder (its interstitial and rewarded ads). */
typealias HomeDependency = ads.SwipeIndicatorView
