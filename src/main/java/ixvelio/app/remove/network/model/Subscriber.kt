/*
 * Gson model of a subscription record with dates, plan identifiers and an update link. Every
 * property is nullable, so a key missing from the JSON leaves that property null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class Subscriber(
    @JsonKeyName("expires_date")
    val expireDate: Long?,
    @JsonKeyName("start_date")
    val startDate: Long?,
    @JsonKeyName("subscription_id")
    val subscriptionId: String?,
    @JsonKeyName("subscription_plan_id")
    val subscriptionPlanId: String?,
    @JsonKeyName("update_url")
    val updateUrl: String?
)
