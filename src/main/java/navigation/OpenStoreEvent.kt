package navigation

/** The event that opens the app's page in the store (ActionCallbackMerged's last branch). */
object OpenStoreEvent : NavigationEvent
