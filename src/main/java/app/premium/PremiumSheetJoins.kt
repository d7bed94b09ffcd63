package app.premium

import android.view.View
import app.model.BillingPlan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.c_2
import kotlinx.coroutines.flow.StateFlow

// The premium bottom sheet (PremiumBottomSheet2) as its files call it, joined to the built pieces.

/** The sheet's see-all link (kind 0) and its layout pass (kind 1): PremiumSheetHandler under the name the sheet calls. */
typealias EmptyState = PremiumSheetHandler

/** The sheet's views, as its helpers read them. */
internal val PremiumBottomSheet2.binding: c_2 get() = viewBinding

/** The premium view model's state, as the sheet's collector reads it. */
val PremiumViewModel.uiState: StateFlow<UiState> get() = state

/** The plan the user picked. */
val UiState.selectedPlan: BillingPlan? get() = selectedBillingPlan

/** The sheet follows the view model's state: each state rebinds its texts (PlanStateCollector). */
internal suspend fun PremiumBottomSheet2.observeBillingState() = PlanStateCollector(this).run()

/**
 * The sheet's handler of the store's completed purchases (PlanStateObserver): the sheet itself only
 * takes them off the channel; it closes on the pro state that follows them (PlanButtonUpdater).
 */
class MelvoVanRemoveBackgroundMainEditorBinding(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {}
}

/** Sets the sheet's state (3: expanded). */
fun <V : View> BottomSheetBehavior<V>.C(state: Int) {
    this.state = state
}

/** Sets the sheet's peek height. */
fun <V : View> BottomSheetBehavior<V>.B(peekHeight: Int) {
    this.peekHeight = peekHeight
}

// A plan's texts in the form the sheet's and the page's plan cards call them.

/** A one-time (in-app) purchase, not a subscription. */
fun BillingPlan.isOneTimePurchase(): Boolean = isInApp

/** Whether the plan opens with a free trial. */
fun BillingPlan.hasFreeTrial(): Boolean = hasFreeTrial

/** The price as the store formats it (for a subscription, its recurring price). */
fun BillingPlan.formattedPrice(): String = priceString

/** The free trial's period ("P7D"). */
fun BillingPlan.trialPeriod(): String = freeTrialPeriod

/** The price that the first period after the trial costs. */
fun BillingPlan.priceAfterTrial(): String = formattedPrice

/** The plan's name, which stands for its period where the period has no words. */
fun BillingPlan.periodLabel(): String = title

/** The period the plan renews at ("P1M"). */
fun BillingPlan.billingPeriod(): String = recurringPeriod

/** The premium sheet's views, as its plan binding (bindPlan) reads them. */
internal val PremiumBottomSheet.binding: databinding.BottomSheetPremiumBinding get() = getBinding()

/** The plan's price in micros of its currency. */
fun BillingPlan.priceMicros(): Long = priceMicros

/** The plan's currency code ("USD"). */
fun BillingPlan.currencyCode(): String = currencyCode

/** How many months the plan's renewal period spans (12 for a year; 0 for days and weeks). */
fun BillingPlan.basePrice(): Int {
    val match = Regex("P(\\d+)([DWMY])").matchEntire(recurringPeriod) ?: return 0
    val count = match.groupValues[1].toInt()
    return when (match.groupValues[2]) {
        "M" -> count
        "Y" -> count * 12
        else -> 0
    }
}

/** The price line of the plan's card. */
fun BillingPlan.subtitle(): String = priceString

/** Whether the card shows the plan's saving. */
fun BillingPlan.showSaveLabel(): Boolean = hasDiscount

/** The price before the saving, struck through beside the price. */
fun BillingPlan.monthlyLabel(): String = formattedPrice

/** A one-time (lifetime) purchase, which has no period. */
fun BillingPlan.isLifetime(): Boolean = isInApp

/** The plan's name. */
fun BillingPlan.title(): String = title

/** The free trial's period ("P7D"). */
fun BillingPlan.freeTrialDays(): String = freeTrialPeriod

/** The saving as a percentage ("30%"). */
fun BillingPlan.savePercent(): String = discountLabel
