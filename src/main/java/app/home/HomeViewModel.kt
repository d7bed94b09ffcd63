/*
 * Home screen view model that keeps UI state, a queue of popup banners and a highlighted tool in
 * StateFlows. On creation it launches separate coroutines that load services, update counters and
 * pick a startup popup. The popup chooser checks stored preferences in a fixed priority: first
 * launch, then the limited deal, then one feature onboarding, then the premium offer. It enqueues
 * at most one banner. Banners leave the queue in FIFO order through dismissCurrentBanner, and
 * emptying the queue can trigger the video enhancer highlight.
 */
package app.home

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.remove.viewmodel.EditorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.image.AppConfig
import app.image.BitmapUtils
import app.image.HomeBannerLoader
import ads2.AdsManager
import app.async.IndexedFlowMapper
import app.async.booleanOrFalse
import app.async.ensureSynced
import app.async.getBooleanPref
import app.async.getIntPref
import app.async.getLimitedDealCountdownTimeMillis
import app.async.putBooleanPref
import app.async.putIntPref
import kt.BillingPlan
import session.SessionTracker
import ixvelio.app.remove.IxveLioApplication
import app.remove.eraseresult.Type
import integrity.ApiService
import app.image.PlanRepository

/**
 * savedStateHandle supplies the bundle_should_open_premium flag that the startup chooser reads.
 */
class HomeViewModel(
    val savedStateHandle: SavedStateHandle,
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    applicationContext: Context,
    apiService: ApiService,
    val dealSource: HomeBannerLoader,
    val featureFlags: AdsManager
) : EditorViewModel(
    bitmapUtils,
    planRepository,
    applicationContext,
    apiService
) {
    /**
     * Main home state: tool tiers, limited deal fields and the service lookup that hasFeature
     * uses.
     */
    val uiState = MutableStateFlow(HomeUiState())

    /**
     * FIFO popup queue. Index 0 is the current banner, because dismissCurrentBanner removes that
     * entry.
     */
    val pendingBanners = MutableStateFlow(PopupUiState())

    /**
     * The tool the home screen points at, set by dismissCurrentBanner from findFeaturedItem.
     */
    val highlightedItem = MutableStateFlow(HighlightedItem())

    /** The home's onboarding overlay (the tool it points at; hidden once shown, OnboardingShownLambda). */
    @JvmField
    val onboardingUiState = MutableStateFlow(OnboardingUiState())

    /**
     * Each launch runs independently in viewModelScope, so all of them are cancelled with the view
     * model and they can finish in any order.
     */
    init {
        viewModelScope.launch {
            HomeServicesLoader(this@HomeViewModel, applicationContext).load()
        }
        viewModelScope.launch {
            SaveCounterUpdater(IxveLioApplication.instance.homeAnalyticsHolder).update()
        }
        viewModelScope.launch {
            PurchaseStopLambda(this@HomeViewModel, null).invokeSuspend(Unit)
        }
        viewModelScope.launch {
            homeLoadCoroutine(this@HomeViewModel).invoke(this)
        }
        // Startup popup chooser. Each branch returns after it enqueues a banner, so one run queues
        // at most one of these popups.
        viewModelScope.launch {
            // While first_launch reads true (true when it is unset), only the premium offer can be
            // queued and every later check is skipped.
            if (getBooleanPref(IxveLioApplication.appContext(), "first_launch", true)) {
                // Premium is queued only when the bundle asked for it and ensureSynced returns
                // false.
                if (booleanOrFalse(
                        savedStateHandle.get<Boolean>("bundle_should_open_premium")
                    ) && !ensureSynced()
                ) {
                    enqueueBanner(PremiumBanner)
                }
                return@launch
            }

            // A limited deal queued as a popup ends the chain. A deal placed inline in uiState
            // lets an onboarding still follow.
            if (checkLimitedDeal()) {
                return@launch
            }

            // The assistant check reads AppConfig.getServices directly; the later checks go
            // through hasFeature and uiState instead.
            if (!getBooleanPref(
                    IxveLioApplication.appContext(),
                    "IS_AI_ASSISTANT_ONBOARDING_SHOWN",
                    false
                ) && AppConfig.getServices().any { it.service == "assistant" }
            ) {
                // The flag is stored only after the banner is queued, so cancellation during this
                // delay leaves the onboarding unmarked.
                delay(1000)
                enqueueBanner(AccessibilityHelper)
                putBooleanPref(IxveLioApplication.appContext(), "IS_AI_ASSISTANT_ONBOARDING_SHOWN", true)
                return@launch
            }

            if (!getBooleanPref(
                    IxveLioApplication.appContext(),
                    "IS_PHOTO_COLLAGE_ONBOARDING_SHOWN",
                    false
                ) && hasFeature("photo_collage")
            ) {
                delay(1000)
                enqueueBanner(NewFeatureOnboardingState(Type.PHOTO_COLLAGE))
                putBooleanPref(IxveLioApplication.appContext(), "IS_PHOTO_COLLAGE_ONBOARDING_SHOWN", true)
                return@launch
            }

            if (!getBooleanPref(
                    IxveLioApplication.appContext(),
                    "IS_AI_SKIN_ONBOARDING_SHOWN",
                    false
                ) && hasFeature("ai_skin")
            ) {
                delay(1000)
                enqueueBanner(NewFeatureOnboardingState(Type.AI_SKIN))
                putBooleanPref(IxveLioApplication.appContext(), "IS_AI_SKIN_ONBOARDING_SHOWN", true)
                return@launch
            }

            // The video enhancer uses an int status instead of a flag: this path runs at 0 and
            // sets it to 1, and dismissCurrentBanner later moves 1 to 2.
            if (getIntPref(IxveLioApplication.appContext(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS") == 0
                && hasFeature("enhance_video")
            ) {
                delay(1000)
                enqueueBanner(NewFeatureOnboardingState(Type.VIDEO_ENHANCER))
                putIntPref(IxveLioApplication.appContext(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 1)
                return@launch
            }

            // Super erase is not gated by hasFeature, so it is queued whenever its flag is unset.
            if (!getBooleanPref(
                    IxveLioApplication.appContext(),
                    "IS_SUPER_ERASE_ONBOARDING_SHOWN",
                    false
                )
            ) {
                delay(1000)
                enqueueBanner(EditBackgroundViewModel)
                putBooleanPref(IxveLioApplication.appContext(), "IS_SUPER_ERASE_ONBOARDING_SHOWN", true)
                return@launch
            }

            // Reached only when no earlier branch returned.
            if (booleanOrFalse(
                    savedStateHandle.get<Boolean>("bundle_should_open_premium")
                ) && !ensureSynced()
            ) {
                enqueueBanner(PremiumBanner)
            }
        }
    }

    /**
     * Returns true only when the deal was queued as a popup, which tells the caller to stop. It
     * returns false when ensureSynced holds, when the plans are null, or when the configured plan
     * is missing. In those three cases the availability fields below are left unchanged.
     */
    private suspend fun checkLimitedDeal(): Boolean {
        if (ensureSynced()) {
            return false
        }
        val limitedDeal = AppConfig.getLimitedDealConfig()

        val shouldShowLimitedDealPopup = limitedDeal.shouldShowLimitedDealPopup()
        if (shouldShowLimitedDealPopup) {
            val plansState = planRepository.plansState

            // Suspends for the first value IndexedFlowMapper emits from plansState with argument
            // 5, cast to a nullable plan list.
            val products: List<BillingPlan>? = IndexedFlowMapper(plansState, 5).first() as List<BillingPlan>?
            if (products == null) {
                return false
            }

            // The deal requires the plan whose productId equals the configured planId.
            val planProduct =
                products.firstOrNull { it.productId == limitedDeal.planId }
            if (planProduct == null) {
                return false
            }

            // The countdown start comes from storage, the duration from the config, and the price
            // texts from the matched plan.
            val dealState = LimitedDealState(
                getLimitedDealCountdownTimeMillis(),
                limitedDeal.durationMillis,
                discountText = planProduct.discountLabel,
                discount = planProduct.secondaryPrice(),
                config = limitedDeal
            )
            // isPopup decides between queuing a banner and setting uiState.limitedDeal inline.
            if (limitedDeal.isPopup) {
                enqueueBanner(dealState)
            } else {
                uiState.update { it.copy(limitedDeal = dealState) }
            }

            // Counted as shown in both the popup and the inline case.
            SessionTracker.getInstance().onLimitedDealShown()
        }

        // Runs both when no popup was due and after a deal was shown, refreshing availability,
        // countdown and gift box color.
        uiState.update {
            it.copy(
                isLimitedDealAvailable = limitedDeal.isLimitedDealAvailable(),
                startCountdownTimeMillis = getLimitedDealCountdownTimeMillis(),
                limitedDealDurationMillis = limitedDeal.durationMillis,
                giftBoxColor = limitedDeal.giftBoxBackgroundColor
            )
        }
        return shouldShowLimitedDealPopup && limitedDeal.isPopup
    }

    /**
     * A tier 1 match wins over tier 2. Example: with 4 tier 1 tools and the id at tier 2 index 1,
     * the result has isTopTier false, targetIndex 1 and tier2Start 4. At tier 2 index 3 the result
     * is null.
     */
    fun findFeaturedItem(featureId: String): HighlightedItem? {
        val allServices = buildList {
            addAll(uiState.value.homeTier1Services)
            addAll(uiState.value.homeTier2Services)
        }

        val tool = allServices.firstOrNull { it.service == featureId }
        val tier1Idx = uiState.value.homeTier1Services.indexOfFirst { featureId == it.service }.takeIf { it >= 0 }
        // Only the first three tier 2 slots count; later positions are treated as not found.
        val tier2Idx = uiState.value.homeTier2Services.indexOfFirst { featureId == it.service }.takeIf {
            it in 0..2
        }
        if (tier1Idx != null || tier2Idx != null) {
            // Whenever tier1Idx is null here, tier2Idx is non-null because of the guard above, so
            // the !! cannot throw.
            val index = tier1Idx ?: tier2Idx!!
            val isTier1 = tier1Idx != null
            val tier2Start = uiState.value.homeTier1Services.size

            return HighlightedItem(
                service = tool,
                isTopTier = isTier1,
                tier2Start = tier2Start,
                isTextVisible = true,
                targetIndex = index
            )
        }

        return null
    }

    /**
     * An empty queue stays empty but is still re-emitted, and the highlight check can still run.
     */
    fun dismissCurrentBanner() {
        val newBannerList = pendingBanners.value.popups.toMutableList()
        if (newBannerList.isNotEmpty()) {
            newBannerList.removeAt(0)
        }

        // Once the last banner is gone, highlight the video enhancer after its onboarding was shown
        if (newBannerList.isEmpty()
            && getIntPref(IxveLioApplication.appContext(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS") == 1
            && hasFeature("enhance_video")
        ) {
            // The status moves to 2 before the lookup, so the highlight is tried only once even
            // when findFeaturedItem returns null.
            putIntPref(IxveLioApplication.appContext(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 2)
            val item = findFeaturedItem("enhance_video")
            if (item != null) {
                highlightedItem.update { item }
            }
        }

        // A fresh PopupUiState is built from the copied list, which leaves the previous list
        // untouched.
        pendingBanners.update { PopupUiState(newBannerList) }
    }

    /**
     * Reads only the current uiState value, so the answer depends on what uiState holds at the
     * time of the call.
     */
    fun hasFeature(id: String): Boolean {
        return uiState.value.hasService(id)
    }

    /**
     * Appends the banner to the tail of the queue; the same banner can be queued more than once.
     */
    fun enqueueBanner(banner: HomeUiState2) {
        val newBanners = pendingBanners.value.popups.toMutableList().apply {
            add(banner)
        }
        pendingBanners.update { PopupUiState(newBanners) }
    }
}
