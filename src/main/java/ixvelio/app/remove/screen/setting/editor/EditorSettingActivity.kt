package ixvelio.app.remove.screen.setting.editor

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.async.AppUtils
import app.ui.loader.SettingViewModel
import app.ui.loader.UiState
import integrity.IntegrityChecker as IntegrityCheck
import ixvelio.app.remove.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The editor settings opened from the settings screen (SettingClickListener kind 6, no extras): the
 * super-erase switch. Its state comes from app.ui.loader.SettingViewModel (Koin), which follows the
 * stored flag; the switch stores the new value (AppUtils.setSubscriptionFlagAsync, the flag's
 * setter). Written from its caller and from EditorSettingContent, the decompiled content.
 */
class EditorSettingActivity : ComponentActivity() {
    private val viewModel: SettingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit right away when the integrity check fails, as the other settings screens do
        if (!IntegrityCheck.isValid(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            val enabled = (uiState as UiState).velvaVelEnabled
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                TextButton(onClick = { finish() }) {
                    Text(stringResource(R.string.common_close))
                }
                Text(stringResource(R.string.editor_setting_title), style = MaterialTheme.typography.headlineSmall)
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.editor_setting_super_erase), modifier = Modifier.weight(1f))
                    Switch(
                        checked = enabled,
                        onCheckedChange = { checked -> lifecycleScope.launch { AppUtils.setSubscriptionFlagAsync(checked) } },
                    )
                }
            }
        }
    }
}
