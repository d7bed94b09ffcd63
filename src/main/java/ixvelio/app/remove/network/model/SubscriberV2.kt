/*
 * Gson model of a fuller subscription record holding dates, license, status, tier, credit counts
 * and plan identifiers, with every property nullable. It carries one helper that sorts the record
 * by its type value.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class SubscriberV2(
    @JsonKeyName("expires_date")
    val expiresDate: Long?,
    @JsonKeyName("start_date")
    val startDate: Long?,
    @JsonKeyName("renewal_date")
    val renewalDate: Long?,
    @JsonKeyName("license_key")
    val licenseKey: String?,
    @JsonKeyName("status")
    val status: String?,
    @JsonKeyName("tier")
    val tier: String?,
    @JsonKeyName("available_credit")
    val availableCredit: Int?,
    @JsonKeyName("type")
    val type: String?,
    @JsonKeyName("used_credit")
    val usedCredit: Int?,
    @JsonKeyName("package")
    val subPackage: String?,
    @JsonKeyName("subscription_id")
    val subscriptionId: String?,
    @JsonKeyName("subscription_plan_id")
    val subscriptionPlanId: String?,
) {
    /**
     * True only when type exactly equals the literal, case included. A null type or any other
     * string gives false.
     */
    fun isFromAppsumo(): Boolean {
        return type == "appsumo"
    }
}
