/*
 * Builds the sheet body as a composable lambda that takes padding and wires the account view model
 * into AccountContent. Whenever the state's updatePaymentUrl changes, a LaunchedEffect reruns an
 * OpenUrlCoroutine built from context, view model and state. The action handler and the URL getter
 * reference are remembered, so recompositions reuse them until their keys change.
 */
package app.norvitra.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.account.AccountViewModel
import app.account.OpenUrlCoroutine
import app.account.UiState
import app.account.actions.AccountActionHandler
import app.account.ui.AccountContent

fun AccountSheetContent(
    value: MutableState<UiState>,
    viewModel: AccountViewModel,
    onAction: () -> Unit,
    onSignOut: () -> Unit,
    onDelete: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val context = LocalContext.current
    LaunchedEffect(
        value.value.updatePaymentUrl,
        remember(value, context, viewModel) { OpenUrlCoroutine(context, viewModel, value) },
    )
    val callbackReference = remember(viewModel, context, onAction) {
        // The handler is rebuilt whenever onAction changes, so passing a new lambda on every
        // recomposition recreates it each time.
        AccountActionHandler(viewModel, context, onAction)
    }
    val functionReference = remember(viewModel) { viewModel::getUpdatePaymentUrl }
    AccountContent(
        callbackReference,
        onSignOut,
        onDelete,
        functionReference,
        value.value,
        Modifier.padding(paddingValues),
    )
}
