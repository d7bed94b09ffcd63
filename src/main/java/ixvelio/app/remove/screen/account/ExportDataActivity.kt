package ixvelio.app.remove.screen.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountViewModel
import app.account.UiState
import integrity.IntegrityChecker as IntegrityCheck
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened from the account screen (AccountInfoActivity, no extras): shows the account data the app
 * holds for the signed-in user (AccountViewModel's state) and hands it, as text, to the share
 * sheet. Written from its caller.
 */
class ExportDataActivity : ComponentActivity() {
    internal val viewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit right away when the integrity check fails, as the account screen does
        if (!IntegrityCheck.isValid(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContent { ExportDataScreen(this) }
    }

    /** One "label: value" line per field of the account state that has a value. */
    internal fun exportText(state: UiState): String = listOfNotNull(
        state.username?.let { getString(R.string.account_export_name, it) },
        state.email?.let { getString(R.string.account_export_email, it) },
        state.expiredDate?.let { getString(R.string.account_export_expiry, it) },
        getString(R.string.account_export_credits, state.usedCredit, state.availableCredit),
    ).joinToString("\n")

    internal fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(send, getString(R.string.account_export_data)))
    }
}

/** The export screen as ExportDataActivity sets it: close, the account data as text, and share. */
@Composable
internal fun ExportDataScreen(activity: ExportDataActivity) {
    val uiState by activity.viewModel.uiState.collectAsState()
    val data = activity.exportText(uiState)
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TextButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
            Text(stringResource(R.string.common_close))
        }
        Text(stringResource(R.string.account_export_data), style = MaterialTheme.typography.headlineSmall)
        Text(data, style = MaterialTheme.typography.bodyMedium)
        Button(onClick = { activity.share(data) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.account_export_share))
        }
    }
}
