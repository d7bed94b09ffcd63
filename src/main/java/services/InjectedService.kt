package services

/** The service an activity injects (AiArtActivity's `by inject()`, read back as AdsManager by its callers). */
typealias InjectedService = ads2.AdsManager
