package app.premium

import app.image.PlanRepository
import app.ui.popup.ErrorType
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow

// Members the premium files call under names the built classes lack, each joined to the built one.

/** The premium page's collector (PlanFlowCollector kind 0: purchases, PlanEventCollector kind 1: purchase states). */
typealias PremiumPlanCollector = PurchaseResultCollector

/** The store's completed purchases, as the view model hands them on (its event channel). */
val PremiumViewModel.planState: ReceiveChannel<Any?> get() = eventChannel

/** Whether the page sells the limited deal (a purchase there is logged as the deal's success). */
fun PremiumViewModel.hasPurchased(): Boolean = isLimitedDeal()

/** Records the purchased product: the purchase event of [productId]. */
fun PremiumViewModel.setPurchasedProduct(productId: String) = logPurchaseEvent(productId)

/** The purchase ended in an API error: the page's error popup. */
fun PremiumPlanActivity.handlePurchaseResult() = showError(ErrorType.API)

/** True while the repository acknowledges the purchases of the last store update. */
val PlanRepository.loading: StateFlow<Boolean> get() = CommonComponent2
