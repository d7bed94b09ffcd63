/*
 * Turns one loading flag into a view-model event: true emits ShowLoading and false emits
 * HideLoading on owner.events.
 */
package app.premium

class LoadingStateEmitter(
    private val loading: Boolean,
    private val owner: PremiumViewModel,
) {
    suspend fun run() {
        val events = owner.events
        if (loading) {
            events.emit(PurchaseStatus.ShowLoading)
        } else {
            events.emit(PurchaseStatus.HideLoading)
        }
    }
}
