package app.home

import app.model.SnapService

/** What the home composables ask of the screen when a tool is picked (HomeDependencies.navigatorSlot). */
interface HomeNavigator {
    fun onServiceClick(service: SnapService)

    /** A home banner's tap: opens its deep link (homePagerContent's pages). */
    fun openDeepLink(deepLink: String)
}
