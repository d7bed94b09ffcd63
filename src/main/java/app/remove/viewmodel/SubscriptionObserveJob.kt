/*
 * Combines purchase and plan flows, each wrapped by IndexedFlowMapper with index 5, into a list
 * from TemplateLambda and passes each list to onSubscriptionStatus.
 */
package app.remove.viewmodel

import app.async.IndexedFlowMapper
import app.collage.TemplateLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class SubscriptionObserveJob(
  private val viewModel: EditorViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    val purchases = IndexedFlowMapper(viewModel.getSettings().purchaseState , 5)

    val products = IndexedFlowMapper(viewModel.getSettings().plansState , 5)

    // combine waits until both flows have emitted once, then emits again whenever either one
    // changes.
    val combined = combine(purchases , products) { p, q -> suspendCoroutineUninterceptedOrReturn<List<*>> { c -> TemplateLambda(3, null, 1).invoke(p, q, c) } }

    combined.collectLatest(viewModel::onSubscriptionStatus)
  }

}
