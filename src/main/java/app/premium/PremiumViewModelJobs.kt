package app.premium

import app.image.PlanRepository
import app.model.BillingPlan
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.update

// The jobs PremiumViewModel launches (written from its calls; the trailing completion argument
// is the decompiled form's, unused).

/** Keeps the state's full plan list in step with the store's plans (an empty list changes nothing). */
class ObservePlans(
    private val repository: PlanRepository,
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.plansState.filterNotNull().filter { it.isNotEmpty() }
            .collect { plans -> viewModel.state.update { it.copy(allBillingPlans = plans) } }
    }
}

/**
 * The store's purchases, each with its plan (the base view model's SubscriptionObserveJob pairs them
 * and hands them to updateItems), go to handlePurchases.
 */
class MapPurchases(
    private val purchaseToBillingPlans: List<*>,
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handlePurchases(purchaseToBillingPlans as List<Pair<Purchase, BillingPlan?>>)
    }
}

/** Loads the plans into the state (loadPlans). */
class LoadPlansTask(
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadPlans(viewModel)
    }
}
