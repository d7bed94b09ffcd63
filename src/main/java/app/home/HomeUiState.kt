/*
 * Holds the home screen's state, which is changed only by copying. Every field defaults to empty,
 * false, zero or null except the animation config. That default is read from app config each time
 * a state is built without passing it; copy keeps the current value instead.
 */
package app.home

import app.image.AppConfig
import app.model.SnapService as ServiceItem
import ixvelio.app.remove.data.HomeAnimationConfig

data class HomeUiState(
    val homeBanners: List<Any?> = emptyList(),
    val homeTier1Services: List<ServiceItem> = emptyList(),
    val homeTier2Services: List<ServiceItem> = emptyList(),
    val useCaseServiceItems: List<Any?> = emptyList(),
    val isProUser: Boolean = false,
    val isLimitedDealAvailable: Boolean = false,
    val startCountdownTimeMillis: Long = 0L,
    val limitedDealDurationMillis: Long = 0L,
    val giftBoxColor: String? = null,
    val limitedDeal: LimitedDealState? = null,
    val homeAnimationConfig: HomeAnimationConfig = loadConfig(),
    val isAssistantToolAvailable: Boolean = false
) {
    /**
     * Scans tier-1 then tier-2 services for an entry whose service equals s. Empty lists give
     * false, and duplicate matches still give just true.
     */
    fun hasService(s: String): Boolean {
        val allServices = buildList {
            addAll(homeTier1Services)
            addAll(homeTier2Services)
        }
        var hasName = false
        if (allServices.any { it.service == s }) {
            hasName = true
        }
        return hasName
    }

    companion object {
        private fun loadConfig(): HomeAnimationConfig {
            val config = AppConfig.getObject<HomeAnimationConfig>("HOME_ANIMATION_CONFIG")

            // Falls back to a config of four nulls when the lookup returns null, so the field is
            // never null.
            return config ?: HomeAnimationConfig(null, null, null, null)
        }
    }
}
