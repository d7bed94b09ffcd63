package app.home

import app.model.SnapService as ServiceItem

data class OnboardingUiState(
    val service: ServiceItem? = null,
    val isTier1: Boolean = true,
    val tier1Count: Int = 3,
    val isOnboardingVisible: Boolean = false,
    val position: Int = 0
)
