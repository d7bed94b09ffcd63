package utils

import app.image.AppConfig

/** Ads may be shown to this user (not a paid user). */
fun canShowAds(): Boolean = AppConfig.isAdsEnabled()
