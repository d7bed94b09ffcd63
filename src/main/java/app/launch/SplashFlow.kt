/*
 * Runs the splash startup sequence and ends by publishing a navigation state. It sets
 * hasPurchaseFlow to true to show loading, starts a user-info sync if a user is signed in to the
 * "sign_in_firebase" app, and waits for the parallel config fetch and purchase check. It then
 * preloads ad and deal assets, initializes and loads ads, sets hasPurchaseFlow back to false, and
 * puts either the onboarding state or a HomeState into purchaseFlow for the collectors to handle.
 */
package app.launch

import androidx.lifecycle.viewModelScope
import app.async.AppUtils
import prefs.AdContext
import app.image.AppConfig
import app.image.RepositoryHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class SplashFlow(
    private val viewModel: SplashViewModel,
    private val activity: SplashScreenActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val adsManager = viewModel.adsManager
        // Set before any loading so the indicator shows for the whole sequence; both branches at
        // the end reset it to false.
        viewModel.hasPurchaseFlow.update { true }

        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        if (auth.currentUser != null) {
            // Launched in viewModelScope instead of awaited, so the sync never delays the rest of
            // the splash sequence.
            viewModel.viewModelScope.launch { UserInfoSync(viewModel).run() }
            // Keeps the repository informed about sign-in changes
            FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                .addAuthStateListener(RepositoryHolder(viewModel.billingRepository))
        }

        // coroutineScope waits for both child jobs, so the preloading and the limited-deal config
        // read below happen only after the fetch attempt has ended.
        coroutineScope { ParallelLoader(viewModel).run(this) }

        // runCatching discards any failure in preloading, so ad setup and navigation still go
        // ahead.
        runCatching {
            viewModel.adsRepository.preloadBanners()
            viewModel.adsRepository.preloadLottieAnimations()

            val config = AppConfig.getLimitedDealConfig()

            // Deal images load only when the deal is available, and each null URL is skipped.
            if (config.isLimitedDealAvailable()) {
                config.iamBgUrl?.let { viewModel.adsRepository.loadImage(it) }
                config.proPageBgUrl?.let { viewModel.adsRepository.loadImage(it) }
                config.bottomBannerUrl?.let { viewModel.adsRepository.loadImage(it) }
            }
        }

        adsManager.initialize(activity)
        // When ads are enabled, the first interstitial is always loaded, while the second and
        // third load only if present.
        if (adsManager.isAdEnabled()) {
            adsManager.firstInterstitial.load()
            adsManager.secondInterstitial?.load()
            adsManager.thirdInterstitial?.load()
        }

        if (adsManager.isAdEnabled()) {
            adsManager.rewardedAd.load()
        }

        // When onboarding has not been shown yet, no splash ad is shown and navigation goes to
        // onboarding through AdResultCallback.
        if (!AppUtils.getBooleanPref(AdContext.appContext(), "IS_ONBOARDING_SHOWN", false)) {
            viewModel.hasPurchaseFlow.update { false }
            viewModel.purchaseFlow.update { AdResultCallback }
        } else {
            // HomeState gets the inverse of this result, so the premium screen is requested only
            // when no ad was shown: false gives HomeState(true).
            val isAdShown = viewModel.showSplashAd(activity)
            // Loading is hidden before purchaseFlow changes, so the indicator is already gone when
            // navigation is handled.
            viewModel.hasPurchaseFlow.update { false }
            viewModel.purchaseFlow.update { HomeState(!isAdShown) }
        }
    }
}
