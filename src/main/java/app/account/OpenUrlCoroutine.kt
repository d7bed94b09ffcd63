/*
 * Opens the payment URL held in the UI state, if there is one, in a viewer activity, then clears
 * the URL from the view model's state.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.MutableState

suspend fun openUrl(
    context: Context,
    viewModel: AccountViewModel,
    stateFlow: MutableState<UiState>
) {
    val paymentUrl = stateFlow.value.updatePaymentUrl
    if (!paymentUrl.isNullOrEmpty()) {
        val updatePaymentUrl = stateFlow.value.updatePaymentUrl ?: ""
        // runCatching swallows launch failures, such as no activity being able to handle the URL.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatePaymentUrl)))
        }
        // The URL is cleared even when the launch failed, so it is not opened a second time.
        viewModel.uiState.update { it.copy(updatePaymentUrl = null) }
    }
}
