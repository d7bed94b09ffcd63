package app.premium

import app.image.PlanRepository
import app.model.BillingPlan
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

// The jobs PremiumViewModel launches (written from its calls; the trailing completion argument
// is the decompiled form's, unused).

/** Hands each plan list the store reads to the view model's updateItems. */
class ObservePlans(
    private val repository: PlanRepository,
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.plansState.filterNotNull().collect { viewModel.updateItems(it) }
    }
}

/** Keeps the state's full plan list in step with the store's plans (an empty list changes nothing). */
class MapPurchases(
    private val plans: List<BillingPlan>,
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (plans.isEmpty()) return
        viewModel.state.update { it.copy(allBillingPlans = plans) }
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
