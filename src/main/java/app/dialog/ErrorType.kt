package app.dialog

/**
 * What failed, as ErrorDialogFragment shows it: no connection (INTERNET, the layout's own texts)
 * or a failed service call (API). Written from its caller.
 */
enum class ErrorType {
    INTERNET,
    API,
}
