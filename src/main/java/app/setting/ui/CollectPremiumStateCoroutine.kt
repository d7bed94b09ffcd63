/*
 * Feeds each premiumState value to the discount view as the discount, and collectLatest drops an
 * unfinished update when a newer value arrives.
 */
package app.setting.ui

import kotlinx.coroutines.flow.collectLatest

import ixvelio.app.remove.screen.setting.SettingActivity

class CollectPremiumStateCoroutine(
    private val activity: SettingActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.premiumState.collectLatest { ApplyDiscountCoroutine(activity).invoke(it) }
    }
}
