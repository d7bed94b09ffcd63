package app.premium

/** The premium page's opening mode under the name the home and editor callers use: [ScreenMode]. */
typealias DealType = ScreenMode
