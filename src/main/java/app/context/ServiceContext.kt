package app.context

/** The app's context holder under the name the home's service pick calls (app.home.ActionHandlerMerged). */
typealias ServiceContext = prefs.AdContext
