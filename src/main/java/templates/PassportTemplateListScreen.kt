package templates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.norvitra.ui.NorviTraHomeViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * The passport maker's home: the photo formats of the selected country (all of them when the country
 * has none), each opening the photo step when tapped, and "see all" for every country's formats (the
 * "templates" destination). Written from NorviTraHomeComposeActivity's call.
 */
@Composable
fun PassportTemplateListScreen(
    viewModel: NorviTraHomeViewModel,
    navController: NavHostController,
    onSelect: (PassportTemplate) -> Unit,
) {
    val all = viewModel.countries.collectAsState().value.filterIsInstance<PassportTemplate>()
    val country by viewModel.selectedCountry.collectAsState()
    val shown = all.filter { it.country == country }.ifEmpty { all }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.home_all_tool_passport_maker), style = MaterialTheme.typography.titleLarge)
        Text(country, Modifier.padding(vertical = 8.dp))
        PassportTemplateRows(shown, Modifier.weight(1f), onSelect)
        Text(
            stringResource(R.string.passport_see_all_templates),
            Modifier.fillMaxWidth().clickable { navController.navigate("templates") }.padding(vertical = 12.dp),
        )
    }
}

/** One row a template: its flag, country, document and printed size. */
@Composable
fun PassportTemplateRows(templates: List<PassportTemplate>, modifier: Modifier, onSelect: (PassportTemplate) -> Unit) {
    LazyColumn(modifier) {
        items(templates) { template ->
            Text(
                "${template.nationFlag} ${template.country.orEmpty()} ${template.documentType} · ${template.sizeText}",
                Modifier.fillMaxWidth().clickable { onSelect(template) }.padding(vertical = 12.dp),
            )
        }
    }
}
