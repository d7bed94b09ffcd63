package app.events

/** An event's deprecated parameter names, as DeprecatedEventManager reads them from the app settings. */
class DeprecatedEventConfig(val eventName: String, var deprecatedParams: List<String>)
