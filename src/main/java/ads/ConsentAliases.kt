package ads

// The ad managers name the consent manager by the role they use it for.

/** AdsManager's consent source: consent information, context, [ConsentManager.hasConsent], [ConsentManager.canRequestAds]. */
typealias ConsentSource = ConsentManager

/** AppOpenAdManager's ad config: [ConsentManager.isEnabled]. */
typealias AdConfig = ConsentManager
