/*
 * Wraps a store plan taken from Play Billing ProductDetails or legacy SkuDetails, together with
 * the app's PremiumPlan, and derives display values from them. Most getters read the product's
 * offers first, fall back to the sku, and end with an empty string or zero. First-phase values
 * come from the opening pricing phase of the first offer. Recurring values come from the first
 * paid phase of defaultOffer. Comparing the two gives the savings. In-app products read their
 * discount from PremiumPlan instead.
 */
package app.model

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import app.remove.dispatch.SwitchInvoker
import json.JsonConverter
import lists.firstEntry
import lists.headEntry
import logging.ErrorLogger
import ixvelio.app.remove.data.PremiumPlan
import strings.parseFloatOrNull
import prefs.AdContext
import java.text.NumberFormat
import java.util.Currency

data class BillingPlan(
    val premiumPlan: PremiumPlan?,
    val product: ProductDetails? = null,
    val sku: SkuDetails? = null,
) {
    /**
     * Backs defaultOffer, which casts this holder's value to an offer or null.
     */
    private val productDetailsLazy = AdContext.createLazy(SwitchInvoker(this, 11))

    val currencyCode: String
        get() {
            return firstPricingPhase?.priceCurrencyCode ?: sku?.priceCurrencyCode ?: ""
        }
    val firstOffer: ProductDetails.SubscriptionOfferDetails?
        get() {
            val offerDetails = product?.subscriptionOfferDetails
            return offerDetails?.firstEntry()
        }
    val billingPeriod: String
        get() {
            return firstPricingPhase?.billingPeriod ?: sku?.subscriptionPeriod ?: ""
        }
    /**
     * The opening phase may be an intro or trial price, so this can differ from
     * recurringPriceMicros.
     */
    val priceMicros: Long
        get() {
            return firstPricingPhase?.priceAmountMicros ?: sku?.priceAmountMicros ?: 0L
        }
    val firstPricingPhase: ProductDetails.PricingPhase?
        get() {
            val pricingPhaseList = firstOffer?.pricingPhases?.pricingPhaseList
            return pricingPhaseList?.headEntry()
        }
    val defaultOffer: ProductDetails.SubscriptionOfferDetails?
        get() = productDetailsLazy.value as ProductDetails.SubscriptionOfferDetails?
    /** The offer that opens with an introductory phase (more than one pricing phase), if any. */
    val introOffer: ProductDetails.SubscriptionOfferDetails?
        get() = product?.subscriptionOfferDetails?.firstOrNull { it.pricingPhases.pricingPhaseList.size > 1 }
    val hasIntroOffer: Boolean
        get() = introOffer != null
    /**
     * Example: first phase 10_000_000 and recurring 7_000_000 give 3e6 / 1e7 * 100 = 30. When both
     * are 0 the float division yields NaN, which toInt turns into 0.
     */
    val savingsPercent: Int
        get() = (((priceMicros - recurringPriceMicros).toFloat() / priceMicros) * 100).toInt()

    val discountLabel: String
        get() {
            // For in-app products a discount string "0.3" becomes 30, and an unparseable or
            // missing one becomes 0.
            val discountPercent = if (isInApp) {
                val discount = premiumPlan?.discount?.parseFloatOrNull() ?: 0f
                (discount * 100).toInt()
            } else {
                savingsPercent
            }
            return "$discountPercent%"
        }

    /** The plan's discount as a fraction (0.3 = 30% off), the same value [discountLabel] shows. */
    fun secondaryPrice(): Float =
        if (isInApp) premiumPlan?.discount?.parseFloatOrNull() ?: 0f else savingsPercent / 100f

    /**
     * In-app products show the undiscounted list price, while subscriptions show the first phase's
     * store-formatted price.
     */
    val formattedPrice: String
        get() {
            if (isInApp) {
                val price = product?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                val discount = premiumPlan?.discount?.parseFloatOrNull() ?: 0f
                // Price before the plan's discount was applied
                val priceValue: Number = if (discount > 0) price / (1 - discount) else price
                val currencyCode = product?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                val amount = priceValue.toLong() / 1E6F
                // Currency.getInstance throws for an empty or unknown code, and that case is
                // logged and returns an empty string.
                return try {
                    val format = NumberFormat.getCurrencyInstance().apply {
                        maximumFractionDigits = 0
                        currency = Currency.getInstance(currencyCode)
                    }
                    format.format(amount)
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                    return ""
                }
            } else return firstPricingPhase?.formattedPrice ?: sku?.price ?: ""
        }

    val priceString: String
        get() {
            // Unlike formattedPrice, this shows the store's own text, and for subscriptions it
            // uses the recurring paid phase rather than the first one.
            return if (isInApp) product?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            else recurringPhase?.formattedPrice ?: sku?.price ?: ""
        }
    val freeTrialPeriod: String
        get() {
            // With product details, takes the billing period of the first zero-priced phase of
            // defaultOffer; otherwise uses the sku's trial period.
            val freeTrial =
                if (product != null) defaultOffer?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
                else sku?.freeTrialPeriod
            return freeTrial ?: ""
        }
    val title: String
        get() {
            product?.name?.let { return it }
            return sku?.let {
                try {
                    // Reads the sku's raw JSON as a String map and prefers its "name" entry. A
                    // missing entry or any parse failure falls back to the sku title.
                    val info = JsonConverter().fromJson(it.originalJson, HashMapTypeToken().type) as Map<*, *>
                    return info["name"]?.toString() ?: it.title
                } catch (e: Exception) {
                    return it.title
                }
            } ?: ""
        }
    val recurringPeriod: String
        get() {
            return recurringPhase?.billingPeriod ?: sku?.subscriptionPeriod ?: ""
        }
    val recurringPriceMicros: Long
        get() {
            return recurringPhase?.priceAmountMicros ?: sku?.priceAmountMicros ?: 0
        }
    val recurringPhase: ProductDetails.PricingPhase?
        get() {
            // Skips zero-priced trial phases, so the result is the first phase that charges. The
            // result is null without a defaultOffer or when no phase is paid.
            val purchaseList = defaultOffer?.pricingPhases?.pricingPhaseList ?: return null
            return purchaseList.firstOrNull {
                it.priceAmountMicros > 0
            }
        }
    val productId: String
        get() = product?.productId ?: sku?.sku ?: ""

    val hasDiscount: Boolean
        get() {
            // In-app products count any non-empty discount string. Subscriptions need product
            // details and a first-phase price that differs from the recurring price, so sku-only
            // plans return false.
            if (isInApp) {
                return !premiumPlan?.discount.isNullOrEmpty()
            } else if (product == null || recurringPriceMicros == priceMicros) return false
            return true
        }
    val hasFreeTrial: Boolean
        get() {
            // A null phase list from defaultOffer defers to the sku's trial period.
            val purchaseList = defaultOffer?.pricingPhases?.pricingPhaseList
            if (purchaseList != null) {
                if (purchaseList.isEmpty()) return false
                return purchaseList.any { it.priceAmountMicros == 0L }
            }
            return sku?.freeTrialPeriod?.isNotEmpty() == true
        }

    /**
     * Only product details can mark a plan in-app, so sku-only plans are treated as subscriptions.
     */
    val isInApp: Boolean
        get() = product?.productType == "inapp"

    /** Whether the store offers the plan now (it came with product or sku details). */
    val isActive: Boolean
        get() = product != null || sku != null
}
