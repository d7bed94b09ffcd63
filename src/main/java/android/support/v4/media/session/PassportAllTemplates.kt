package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.norvitra.ui.NorviTraHomeViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import templates.PassportTemplateRows

/**
 * The passport maker's "templates" destination: every country's photo formats; back returns home,
 * close leaves the maker, the gallery button picks a photo for the format picked before (continue).
 * Written from NorviTraHomeComposeActivity's call (the name the code gives it).
 */
@Composable
fun e(
    viewModel: NorviTraHomeViewModel,
    onBack: () -> Unit,
    onSelect: (PassportTemplate) -> Unit,
    onClose: () -> Unit,
    onPickImage: () -> Unit,
    onContinue: () -> Unit,
) {
    val all = viewModel.countries.collectAsState().value.filterIsInstance<PassportTemplate>()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row {
            Text(stringResource(R.string.passport_back), Modifier.clickable(onClick = onBack).padding(8.dp))
            Text(stringResource(R.string.common_close), Modifier.clickable(onClick = onClose).padding(8.dp))
        }
        PassportTemplateRows(all, Modifier.weight(1f), onSelect)
        Row {
            Text(stringResource(R.string.passport_pick_photo), Modifier.clickable(onClick = onPickImage).padding(8.dp))
            Text(stringResource(R.string.common_next), Modifier.clickable(onClick = onContinue).padding(8.dp))
        }
    }
}
