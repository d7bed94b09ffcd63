package app.home

import app.model.SnapService

/** What the home composables ask of the screen when a tool is picked (HomeDependencies.navigatorSlot). */
interface HomeNavigator {
    fun onServiceClick(service: SnapService)
}
