package app.ui.popup

/**
 * The kind of a failed job a screen reports with showError: no connection (NETWORK) or a failed
 * service call (API). Written from its callers (the enhance screen).
 */
enum class ErrorType {
    NETWORK,
    API,
}
