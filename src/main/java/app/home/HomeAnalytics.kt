package app.home

/** The home screen's analytics events that its composables log (HomeDependencies.analyticsSlot). */
interface HomeAnalytics {
    fun popupService()
}
