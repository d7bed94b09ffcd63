package app.premium

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The premium page's restore (PremiumPlanActions): the store's purchases are read again. */
class RestorePurchaseSuspendLambda(
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkPurchases(viewModel)
}
