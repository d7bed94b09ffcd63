package app.premium

/**
 * The premium page's purchase states, in the order PurchaseResultCollector handles them by ordinal:
 * show the loading dialog, hide it, show it with the "processing" label, the purchase-failed popup,
 * and an API error (the collector's last branch).
 */
enum class PurchaseStatus {
    ShowLoading,
    HideLoading,
    PurchaseProcessing,
    PurchaseFailed,
    APIError,
}
