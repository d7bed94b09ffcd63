package app.dialog

/**
 * The listener of the service tier dialog (ServiceTierDialog): the user chose the premium plans
 * (its first option) or a rewarded ad (its second). Written from its callers and implementers
 * (ServiceTierDialog, VideoEnhancerCallback).
 */
interface ActionCallback2 {
    fun onPremiumSelected()

    fun onWatchAdSelected()
}
