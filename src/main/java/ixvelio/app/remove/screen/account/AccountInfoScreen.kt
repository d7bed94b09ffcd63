/*
 * Renders one Compose column fed by the view model's uiState flow: user details, plan, expiry and
 * credits, then the actions. Each new state recomposes the whole column, and any null optional
 * field is left out. For subscribers, the manage button only asks the view model for a payment
 * address, and an effect keyed on that address passes the freshest state to openUrl. Sign-out runs
 * in a coroutine bound to this composition and navigates up afterwards.
 */
package ixvelio.app.remove.screen.account

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.rememberCoroutineScope
import app.account.openUrl
import app.account.revokeGoogleAccess
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountViewModel
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The account screen of AccountInfoActivity, written from its caller as a plain composable: up
 * ([onNavigateUp]), the signed-in user's name and e-mail, plan and credits (AccountViewModel, from
 * Koin), a subscriber's payment page (AccountViewModel.getUpdatePaymentUrl), the button that opens
 * the data export ([launchExportDataActivity]) and sign-out (revokeGoogleAccess, which signs out of
 * Firebase and revokes the Google access; then up).
 */
@Composable
fun AccountInfoScreen(
    launchExportDataActivity: () -> Unit,
    onNavigateUp: () -> Unit,
    viewModel: AccountViewModel = (LocalContext.current as ComponentActivity).getViewModel(),
) {
    // collectAsState subscribes to the StateFlow, so every emitted state recomposes this function,
    // and `by` unwraps the State to its current value.
    val uiState by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TextButton(onClick = onNavigateUp, modifier = Modifier.align(Alignment.Start)) {
            Text(stringResource(R.string.common_close))
        }
        Text(stringResource(R.string.account_info_title), style = MaterialTheme.typography.headlineSmall)
        uiState.username?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
        uiState.email?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // hasSubscription alone picks the plan label, and the payment block below checks the same
        // flag.
        Text(stringResource(if (uiState.hasSubscription) R.string.premium_plan_purchased_title else R.string.account_plan_free))
        uiState.expiredDate?.let { Text(stringResource(R.string.account_export_expiry, it)) }
        // usedCredit and availableCredit fill the format arguments in that order, so the resource
        // must expect them in that order.
        Text(stringResource(R.string.account_export_credits, uiState.usedCredit, uiState.availableCredit))
        if (uiState.hasSubscription) {
            // the subscription's payment page opens once the view model has its address (openUrl)
            val context = LocalContext.current
            // The MutableState survives recompositions and is overwritten with the latest uiState
            // on each pass, so a reader of paymentState sees the newest state rather than the one
            // captured when the effect started.
            val paymentState = remember { mutableStateOf(uiState) }
            paymentState.value = uiState
            // The effect runs when this branch first composes and restarts, cancelling the
            // previous run, each time updatePaymentUrl changes.
            LaunchedEffect(uiState.updatePaymentUrl) { openUrl(context, viewModel, paymentState) }
            // The click only asks for the address, and the page then opens through the effect
            // above once the address changes.
            OutlinedButton(onClick = viewModel::getUpdatePaymentUrl, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.account_manage_subscription))
            }
        }
        Button(onClick = launchExportDataActivity, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.account_export_data))
        }
        // Both LocalContext casts require the composition to be hosted directly by an activity, or
        // they throw ClassCastException.
        val activity = LocalContext.current as Activity
        // The scope is cancelled when this composable leaves the composition, which also stops a
        // sign-out still in progress.
        val scope = rememberCoroutineScope()
        OutlinedButton(
            onClick = {
                scope.launch {
                    // onNavigateUp runs only after revokeGoogleAccess returns, and if that call
                    // throws, the coroutine fails and the screen stays open.
                    revokeGoogleAccess(viewModel, activity)
                    onNavigateUp()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.account_sign_out))
        }
    }
}
