/*
 * Processes a batch of billing purchases. It stores in CommonComponent2 whether any purchase is
 * unacknowledged, then passes each unacknowledged purchase's token to ConsumePurchase on the IO
 * dispatcher. If any call returns true it calls syncPurchases, then clears the flag and emits the
 * whole list.
 */
package app.image

import com.android.billingclient.api.Purchase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun acknowledgePurchases(
    planRepository: PlanRepository,
    purchases: List<Purchase>
) {
    // Becomes true once any ConsumePurchase call returns true, and it alone decides whether
    // syncPurchases runs.
    val hasUnacknowledgedPurchase = Ref.BooleanRef()
    planRepository.CommonComponent2.apply {
        // Retries until compareAndSet succeeds, so a concurrent write is not overwritten from a
        // stale read.
        while (true) {
            val previous = value
            val next = purchases.any {
                !it.isAcknowledged
            }
            if (compareAndSet(previous, next)) break
        }
    }

    purchases.filterNot {
        it.isAcknowledged
    }.forEach { nextPurchase ->
        val token = nextPurchase.purchaseToken
        val result = withContext(Dispatchers.IO) {
            planRepository.ConsumePurchase(token)
        }
        if (result) {
            hasUnacknowledgedPurchase.element = true
            // Uses the first product id, or "" when there is none, and submitDeviceHash runs in
            // its own coroutine without being awaited.
            val orderId = nextPurchase.products.firstOrNull() ?: ""
            planRepository.scope.launch(Dispatchers.IO) {
                planRepository.submitDeviceHash(orderId)
            }
        }
    }

    if (hasUnacknowledgedPurchase.element) {
        planRepository.syncPurchases()
    }
    // Reset to false whatever the results were.
    planRepository.CommonComponent2.apply {
        while (true) {
            val previous = value
            if (compareAndSet(
                    previous,
                    false
                )
            ) break
        }
    }
    // Emits every purchase, acknowledged or not, after the reset.
    planRepository.purchasesFlow.emit(purchases)
}
