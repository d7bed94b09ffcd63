package app.home

/** The home's state under the name HomepageCollapseTracker holds it by. */
typealias HomeState = app.launch.HomeState
