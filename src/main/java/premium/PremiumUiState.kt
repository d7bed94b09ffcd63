package premium

/** Whether the premium page shows; once it is hidden the page closes (ActionCallbackMerged kind 20). */
data class PremiumUiState(val isVisible: Boolean)
