/*
 * Maps a splash navigation state to the matching SplashScreenActivity action. Each action is
 * passed as a callback to c_2.k along with the background view and 300L.
 */
package app.launch

import com.bumptech.glide.c_2
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class SplashStateHandler(private val activity: SplashScreenActivity) {
    suspend fun handle(state: HomeStateBase) {
        // HomeState is matched by type, while AdResultCallback and DialogClickListener are matched
        // by equality with those values.
        when (state) {
            is HomeState -> {
                val isPremiumShown = state.shouldOpenPremium
                c_2.k(activity.binding.background, 300L) { activity.onFinished(isPremiumShown) }
            }


            AdResultCallback -> c_2.k(activity.binding.background, 300L) { activity.openOnboarding() }
            DialogClickListener -> c_2.k(activity.binding.background, 300L) { activity.showLimitedDeal() }
        }
    }
}
