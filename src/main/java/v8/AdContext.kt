package v8

/** The app context holder under the name these files import. */
typealias AdContext = prefs.AdContext
