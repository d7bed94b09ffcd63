package app.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.update
import w0.w0_2

suspend fun openUrl(
    context: Context,
    viewModel: AccountViewModel,
    stateFlow: w0_2<UiState>
) {
    val paymentUrl = stateFlow.value.updatePaymentUrl
    if (!paymentUrl.isNullOrEmpty()) {
        val updatePaymentUrl = stateFlow.value.updatePaymentUrl ?: ""
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatePaymentUrl)))
        }
        viewModel.uiState.update { it.copy(updatePaymentUrl = null) }
    }
}
