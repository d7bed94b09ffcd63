/*
 * Bridges a callback-style product details query into a suspend call. The function returns
 * whatever the CompletableDeferred wrapped by responseParams completes with. Each failing branch
 * logs an event, then hands responseParams a result with an empty list.
 */
package app.image

import app.dispatch.RunnableTask
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.CompletableDeferred

suspend fun QueryProductDetailsJob(planRepository: PlanRepository, prodDetailsParams: ProductQueryParams) : com.android.billingclient.api.m_2? {
        // Without a billing client the function returns null before any query starts.
        val billingClient = planRepository.billingClient ?: return null
        val deferred = CompletableDeferred<com.android.billingclient.api.m_2>()
        val responseParams = com.android.billingclient.api.c_2(deferred)
        if (!billingClient.a()) {
            // This branch runs when billingClient.a() is false and logs event 2 with the a0_2.l
            // result.
            val billingResult: BillingLogger = billingClient.f
            billingResult.logEvent(MathUtil.buildEvent(2, 7, com.android.billingclient.api.a0_2.l))
            responseParams.a(com.android.billingclient.api.a0_2.l, ArrayList())
        } else if (!billingClient.q) {
            // This branch runs when billingClient.q is false. It logs the unsupported message,
            // then records event 20.
            zzb.zzk("BillingClient", "Querying product details is not supported.")
            val billingResult: BillingLogger = billingClient.f
            billingResult.logEvent(MathUtil.buildEvent(20, 7, com.android.billingclient.api.a0_2.q))
            responseParams.a(com.android.billingclient.api.a0_2.q, ArrayList())
        } else {
            // Task w_2 and the RunnableTask fallback are both built on the same responseParams, so
            // either one feeds the same deferred.
            val task = com.android.billingclient.api.w_2(
                billingClient,
                prodDetailsParams,
                responseParams,
                3
            )
            val final =
                RunnableTask(
                    15,
                    billingClient,
                    responseParams,
                )
            val futureTaskRunnable =
                billingClient.e(
                    task,
                    30000L,
                    final,
                    billingClient.b()
                )
            // A null return from billingClient.e means nothing was scheduled. The result of d() is
            // logged as event 25 and passed on with an empty list.
            if (futureTaskRunnable == null) {
                val billingResult2 =
                    billingClient.d()

                val billingResult: BillingLogger = billingClient.f
                billingResult.logEvent(
                    MathUtil.buildEvent(
                        25,
                        7,
                        billingResult2
                    )
                )
                responseParams.a(billingResult2, ArrayList())
            }
        }
    // This suspends until the deferred is completed. No branch here completes it directly, so the
    // return relies on responseParams or the scheduled task doing so.
    return deferred.await()
}
