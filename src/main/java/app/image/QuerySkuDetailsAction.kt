/*
 * Queries SKU details through the billing client and suspends until deferred, handed to
 * responseListener, gets a result. Invalid input or a failed dispatch logs an event first.
 */
package app.image

import android.text.TextUtils
import app.billing.BillingLogEvents
import app.dispatch.RunnableTask
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.d0_2
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.CompletableDeferred

private suspend fun querySkuDetailsAction(
    billingManager:PlanRepository,
    skuParams: SkuDetailsParams
) = billingManager.billingClient?.run {
    val deferred = CompletableDeferred<SkuDetailsResult>()
    val responseListener = b_2(deferred)
    if (!a()) {
        // Service disconnected
        f.log(BillingLogEvents.create(2, 8, a0_2.l))
        responseListener.b(a0_2.l, null)
    } else {
        val itemType = skuParams.b
        val skuList = skuParams.c
        // itemType must be non-empty and skuList non-null. Each failure logs its own event code
        // and completes the listener with a null list.
        if (TextUtils.isEmpty(itemType)) {
            zzb.zzk(
                "BillingClient",
                "Please fix the input params. SKU type can't be empty."
            )
            f.log(
                BillingLogEvents.create(
                    49,
                    8,
                    a0_2.f
                )
            )
            responseListener.b(a0_2.f, null)
        } else if (skuList == null) {
            zzb.zzk(
                "BillingClient",
                "Please fix the input params. The list of SKUs can't be empty."
            )
            f.log(
                BillingLogEvents.create(
                    48,
                    8,
                    a0_2.e
                )
            )
            responseListener.b(a0_2.e, null)
        } else {
            // When e returns null, the code from d() is logged with event 25 and handed to the
            // listener with a null list.
            if (e(
                    d0_2(this, itemType, skuList, responseListener), 30000L,
                    RunnableTask(13, this, responseListener), b()
                ) == null
            ) {
                val code = d()
                f.log(BillingLogEvents.create(25, 8, code))
                responseListener.b(code, null)
            }
        }
    }
    // Suspends until deferred is completed by one of the branches above or by the dispatched
    // query.
    deferred.await()
}
