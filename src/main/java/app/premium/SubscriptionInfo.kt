/*
 * Subscription status. When omitted, isLifetime is false and nextBillingDate is the time the
 * object is built.
 */
package app.premium

import java.util.Calendar
import java.util.Date

data class SubscriptionInfo(
    val isPro: Boolean,
    val type: String,
    val isLifetime: Boolean = false,
    val nextBillingDate: Date = Calendar.getInstance().time
) {
    override fun toString(): String {
        return "Subscription(isPro=$isPro, type=$type, isLifetime=$isLifetime, nextBillingDate=$nextBillingDate)"
    }
}
