/*
 * Login state for the settings screen; the defaults mean logged out with no user name.
 */
package app.setting.ui

data class UiState(
    val isLoggedIn: Boolean = false,
    val userName: String? = null
)
