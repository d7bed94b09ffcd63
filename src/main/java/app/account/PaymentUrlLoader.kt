/*
 * Resolves the payment update URL into uiState, preferring the "UPDATE_PAYMENT_URL" preference and
 * otherwise asking the repository with the stored "WEB_SUBSCRIPTION_ID".
 */
package app.account

import app.async.AppUtils
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.IxveLioApplication
import v8.AdContext

suspend fun loadPaymentUrl(viewModel: AccountViewModel) {
    val app = IxveLioApplication.instance
    var paymentUrl = AppUtils.getStringPref(
        AdContext.getAppContext(),
        "UPDATE_PAYMENT_URL"
    ).orEmpty()

    // No cached URL: ask the backend for one using the stored web subscription id
    if (paymentUrl.isEmpty()) {
        // isLoading is raised only on the network path; the final update clears it in both cases.
        viewModel.uiState.update { it.copy(isLoading = true) }
        val app1 = IxveLioApplication.instance
        paymentUrl = viewModel.userRepository.fetchPaymentUpdateUrl(
            AppUtils.getStringPref(AdContext.getAppContext(), "WEB_SUBSCRIPTION_ID")
                .orEmpty()
        ).orEmpty()
    }

    // An empty result, whether from the preference or the network, is stored as null.
    viewModel.uiState.update {
        it.copy(
            isLoading = false,
            updatePaymentUrl = paymentUrl.ifEmpty { null }
        )
    }
}
