package app.home

import app.model.SnapService as ServiceItem

data class OnboardingUiState(
    @JvmField val service: ServiceItem? = null,
    val isTier1: Boolean = true,
    @JvmField val tier1Count: Int = 3,
    val isOnboardingVisible: Boolean = false,
    @JvmField val position: Int = 0
) {
    /** [isTier1] under the field name the onboarding's Java lambdas read. */
    @JvmField
    val tier1: Boolean = isTier1

    /** The state with [service] as the Java lambdas hand it on (a tool entry, SnapService). */
    constructor(service: service.Service?, tier1: Boolean, tier1Count: Int, isOnboardingVisible: Boolean, position: Int) :
        this(service as ServiceItem?, tier1, tier1Count, isOnboardingVisible, position)
}
