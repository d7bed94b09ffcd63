package app.home

/** What the home's service pick runs before it hands the service on (ActionHandlerMerged type 0). */
typealias ServiceCallback = () -> Unit
