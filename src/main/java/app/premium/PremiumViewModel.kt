/*
 * Backs the premium page. It holds the UI state, a loading status and an event channel, maps
 * billing plans and launches store purchases. At construction it passes a country-code fetch and a
 * plan observer to gq.i0_2.x. Later the page calls in to select plans, launch purchases, log
 * analytics and pass restored purchases to the base class's processResult.
 */
package app.premium

import android.app.Activity
import android.app.Application
import androidx.lifecycle.g1_2
import logging.ErrorLogger as ErrorReporter
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import billing.BillingPlan
import integrity.ApiService
import ixvelio.app.remove.error.PurchaseFailedException
import java.math.BigDecimal
import java.util.Currency
import androidx.core.os.bundleOf
import app.async.AppUtils
import app.image.AppConfig
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.update

class PremiumViewModel(
  bitmapUtils: BitmapUtils,
  repository: PlanRepository,
  app: Application,
  awsService: ApiService
) : EditorViewModel(bitmapUtils, repository, app, awsService) {
  val state = jq.k1_2.c(UiState())
  val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>()
  val eventChannel = com.bumptech.glide.c_2.a(0, 7, null)
  /**
   * Starts as HideLoading. purchase switches it to PurchaseFailed when the store does not start
   * the flow.
   */
  val loadingState = jq.k1_2.c(PurchaseStatus.HideLoading)

  init {
    gq.i0_2.x(g1_2.i(this), gq.r0.c, null, { CountryCodeFetcher(awsService).run() }, 2)
    gq.i0_2.x(g1_2.i(this), null, null, ObservePlans(repository, this, null), 3)
  }

  override fun updateItems(purchaseToBillingPlans: List<BillingPlan>) {
    gq.i0_2.x(g1_2.i(this), null, null, MapPurchases(purchaseToBillingPlans, this, null), 3)
  }

  /**
   * Logs the product id before building anything. When neither product details nor a sku is
   * present, it returns after that logging without launching.
   */
  fun purchase(activity: Activity, billingPlan: BillingPlan, isAnnual: Boolean) {
    com.bumptech.glide.e_2.Y(billingPlan.productId).s()
    com.bumptech.glide.e_2.X(billingPlan.productId).s()
    if (isLimitedDeal()) {
      a.a_2.P(billingPlan.productId).s()
    }
    val builder: com.android.billingclient.api.BillingFlowParams
    if (billingPlan.product != null) {
      // The condition reduces to hasIntroOffer && !isAnnual. A non-annual plan with an intro offer
      // uses the intro token; an annual plan, or one without an intro offer, uses the default. A
      // missing offer gives an empty token.
      val offerToken = if (billingPlan.hasIntroOffer && (!billingPlan.hasIntroOffer || !isAnnual)) {
        billingPlan.introOffer?.offerToken ?: ""
      } else {
        billingPlan.defaultOffer?.offerToken ?: ""
      }
      builder = com.android.billingclient.api.BillingFlowParams.newBuilder().apply {
        setProductDetailsParamsList(
          listOf(
            com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder().apply {
              setProductDetails(billingPlan.product)
              // Offer tokens apply only to subscriptions, so one-time products are sent without
              // one.
              if (!billingPlan.isInApp) {
                setOfferToken(offerToken)
              }
            }.build()
          )
        )
      }.build()

    } else {
      if (billingPlan.sku == null) {
        return
      }
      builder = com.android.billingclient.api.BillingFlowParams.newBuilder().apply { setSkuDetails(billingPlan.sku) }.build()
    }

    builder.let {
      val result: com.android.billingclient.api.BillingResult = getPlanRepository().launchPurchase(activity, it)
      // Response code 0 is the Play Billing OK code. Anything else is reported, logged and marks
      // the status as failed.
      if (result.responseCode != 0) {
        ErrorReporter.report(PurchaseFailedException("Unable to purchase product ${billingPlan.productId}, error: ${result.debugMessage}"))
        com.bumptech.glide.e_2.V(result.responseCode, billingPlan.productId).s()
        // Atomically switch the status to failed
        do {
          val current = loadingState.value
        } while (!loadingState.compareAndSet(current, PurchaseStatus.PurchaseFailed))
        com.bumptech.glide.e_2.T(billingPlan.productId).s()

      }

    }
  }


  fun isLimitedDeal() = state.value.screenMode == ScreenMode.LIMITED_DEAL

  fun logPurchaseEvent(productId: String) {
    // runCatching swallows any failure; for example, a blank currency code makes
    // Currency.getInstance throw, and then nothing is logged. The early returns leave the whole
    // function when the plans are not loaded or none matches productId.
    runCatching {
      val items = state.value.allBillingPlans ?: return
      val item = items.firstOrNull { it.productId == productId } ?: return
      val bundle = com.bumptech.glide.c_2.h(
        kotlin.Pair("fb_content_type", "product"),
        kotlin.Pair("fb_content_id", item.productId)
      )
      // Micros are divided by one million, so 4990000 becomes 4.99. One-time products read the
      // one-time offer price, defaulting to 0; subscriptions use priceMicros.
      val purchaseAmount =
        BigDecimal(
          (if (item.isInApp) item.product?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L else item.priceMicros).toFloat().div(1000000f)
            .toString()
        )
      val currencyCode = if (item.isInApp) {
        Currency.getInstance(item.product?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "")
      } else {
        Currency.getInstance(item.firstPricingPhase?.priceCurrencyCode)
      }

      val logger = com.facebook.appevents.AppEventsLogger.newLogger(context)
      logger.logPurchase(purchaseAmount, currencyCode, bundle)
    }
  }

  fun loadPlans() {
    gq.i0_2.x(g1_2.i(this), null, null, LoadPlansTask(this, null), 3)
  }



  /** A plan's purchase button (the page's onSelect): the store's purchase flow for [billingPlan]. */
  fun onPlanChanged(activity: Activity, billingPlan: BillingPlan, isAnnual: Boolean) =
    purchase(activity, billingPlan, isAnnual)

  /** The plan the user taps. */
  fun setSelectedBillingPlan(plan: BillingPlan) {
    logPlanSelected(plan)
    state.update { it.copy(selectedBillingPlan = plan) }
  }

  /** The promoted plan tapped: it is selected too, with the free-trial switch on where it has a trial. */
  fun setPromotedBillingPlan(plan: BillingPlan) {
    logPlanSelected(plan)
    // False when the config or its showToggle is absent, or when the plan has no free trial. One
    // copy sets promoted, selected and switch together, so observers never see them disagree.
    val switchOn = AppUtils.booleanOrFalse(AppConfig.getOnboardingPlanConfig()?.showToggle) && plan.hasFreeTrial
    state.update { it.copy(promotedBillingPlan = plan, selectedBillingPlan = plan, switchOn = switchOn) }
  }

  private fun logPlanSelected(plan: BillingPlan) {
    Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT", bundleOf("product_id" to plan.productId))
  }

  /** The active purchase that restore found (null: none): kept as the base view model keeps a purchase. */
  fun handleActivePurchase(purchase: Pair<Purchase, BillingPlan?>?) = processResult(purchase)

  /** Where the page leads on when it closes (the home screen). */
  val router: PremiumRouter by lazy { PremiumRouter(context) }

  /** The page is closed: a limited-deal page logs its close, as the close button does (PremiumPlanActions). */
  fun onScreenClosed() {
    if (isLimitedDeal()) Firebase.analytics.logEvent("LIMITED_DEAL_SCREEN_CLICK_CLOSE", android.os.Bundle())
  }
}
