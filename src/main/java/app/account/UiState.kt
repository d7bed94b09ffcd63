/*
 * Immutable snapshot of the account screen, replaced whole through copy each time a loader updates
 * the flow. Every property has a default, so UiState() is the empty starting state.
 */
package app.account

data class UiState(
    val username: String? = null,
    val email: String? = null,
    val expiredDate: String? = null,
    val hasSubscription: Boolean = false,
    val isAppsumoSubscription: Boolean = false,
    val isLoading: Boolean = false,
    val updatePaymentUrl: String? = null,
    val usedCredit: Int = 0,
    val availableCredit: Int = 0,
    val appSumoTier: String? = null,
    val isPricingPlanV2: Boolean = false
) {
    /**
     * Bit n of the mask is 1 shl n, so bit 10 is 1024. For example, mask 3 sets bits 0 and 1, so
     * the result keeps the username and email of state and takes the other nine values as passed.
     * Mask 0 ignores state entirely, and mask 2047 sets all eleven bits, so the result equals
     * state.
     */
    companion object {
        /**
         * copy for the Java callers: each set bit of [mask] keeps that property of [state]
         * (bit 0 = username ... bit 10 = isPricingPlanV2); the others take the value given.
         */
        @JvmStatic
        fun copy(
            state: UiState,
            username: String?,
            email: String?,
            expiredDate: String?,
            hasSubscription: Boolean,
            isAppsumoSubscription: Boolean,
            isLoading: Boolean,
            updatePaymentUrl: String?,
            usedCredit: Int,
            availableCredit: Int,
            appSumoTier: String?,
            isPricingPlanV2: Boolean,
            mask: Int
        ): UiState = state.copy(
            username = if (mask and 1 != 0) state.username else username,
            email = if (mask and 2 != 0) state.email else email,
            expiredDate = if (mask and 4 != 0) state.expiredDate else expiredDate,
            hasSubscription = if (mask and 8 != 0) state.hasSubscription else hasSubscription,
            isAppsumoSubscription = if (mask and 16 != 0) state.isAppsumoSubscription else isAppsumoSubscription,
            isLoading = if (mask and 32 != 0) state.isLoading else isLoading,
            updatePaymentUrl = if (mask and 64 != 0) state.updatePaymentUrl else updatePaymentUrl,
            usedCredit = if (mask and 128 != 0) state.usedCredit else usedCredit,
            availableCredit = if (mask and 256 != 0) state.availableCredit else availableCredit,
            appSumoTier = if (mask and 512 != 0) state.appSumoTier else appSumoTier,
            isPricingPlanV2 = if (mask and 1024 != 0) state.isPricingPlanV2 else isPricingPlanV2
        )
    }
}
