package app.image

/** The banner and animation preloader the home and splash screens get: [AiArtViewModel]. */
typealias HomeBannerLoader = AiArtViewModel
