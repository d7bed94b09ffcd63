/*
 * Collects the view model's uiState, and collectLatest cancels an unfinished account UI update
 * whenever a newer state arrives.
 */
package app.setting.ui

import kotlinx.coroutines.flow.collectLatest

import ixvelio.app.remove.screen.setting.SettingActivity

class CollectLoginStateCoroutine(
    private val activity: SettingActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.uiState.collectLatest { UpdateAccountUiCoroutine(activity).invoke(it) }
    }
}
