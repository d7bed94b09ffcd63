package app.premium

/**
 * Shows the premium view model's state in the premium bottom sheet (PremiumBottomSheet.onViewCreated
 * collects the state with it): the sheet's plan binding, bindPlan (the promoted plan's button, line
 * and price; the sheet closes once the subscription is active).
 */
class CollageSnapshot(
    private val sheet: PremiumBottomSheet,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (UiState) -> Unit {
    override suspend fun invoke(state: UiState) = sheet.bindPlan(state)
}
