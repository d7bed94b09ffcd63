/*
 * Immutable login state. Updates replace it through copy, as these jobs do.
 */
package app.remove.dispatch

data class UiState(
    val isLoading: Boolean = false,
    val isLoginFailed: Boolean = false,
    val isLoggedIn: Boolean = false,
    val sendingEmail: Boolean = false,
    val isEmailSent: Boolean = false,
    val sentEmail: String? = null
)
