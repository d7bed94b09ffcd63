/*
 * Shows either the sign-in prompt or the account name, depending on login state.
 */
package app.setting.ui

import android.view.View

import ixvelio.app.remove.screen.setting.SettingActivity

class UpdateAccountUiCoroutine(
    private val activity: SettingActivity
) {
    suspend operator fun invoke(uiState: UiState) {
        val isLoggedIn = uiState.isLoggedIn
        // When logged in, the prompt is hidden and the name is shown; a null userName leaves the
        // name view empty.
        if (isLoggedIn) {
            activity.binding.ctaSignIn.visibility = View.GONE
            activity.binding.accountName.visibility = View.VISIBLE
            activity.binding.accountName.text = uiState.userName
        } else {
            // When logged out, the name view is only hidden, and its old text stays set.
            activity.binding.ctaSignIn.visibility = View.VISIBLE
            activity.binding.accountName.visibility = View.GONE
        }
    }
}
