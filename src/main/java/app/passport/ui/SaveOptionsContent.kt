/*
 * Builds the save-options sheet's Compose content. The fragment-scoped NorviTraViewModel supplies
 * the selected option, the billing plan and the template, and the fragment's "demo" argument
 * supplies the preview images. Up to four previews are shown in a row, followed by a PRO card only
 * when a plan is present and a FREE card in every case. Tapping a card selects its option through
 * PassportPlanCallback. Each option the view model sends on its picked channel is posted as the
 * "save_option" fragment result, and the sheet is then dismissed.
 */
package app.passport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.di2.AsyncImage
import app.norvitra.ui.PassportPlanCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * The content of the save-options sheet, written plainly for the decompiled cards (PassportContent,
 * SaveOptionsCardContent, SaveOptionsComposable) that compile only by rewriting: the preview sheets
 * of the save ("demo"), then the PRO option (the plan's title, the format's size and dpi, JPEG) when
 * the store offers a plan and the FREE one (with a watermark, at the free dpi). The picked option is
 * the sheet's result under "save_option", and the sheet closes.
 */
@Composable
fun SaveOptionsContent(fragment: SaveOptionsBottomSheet) {
    // remember only skips the provider lookup on recomposition; the provider itself returns the
    // instance held in the fragment's ViewModelStore.
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[NorviTraViewModel::class.java] }
    val state by viewModel.state.collectAsState()
    // Entries that are not SaveImageResult are dropped, and a missing argument or array gives an
    // empty list, so the preview row is then empty.
    val demo = remember(fragment) {
        @Suppress("DEPRECATION")
        fragment.arguments?.getParcelableArray("demo")?.filterIsInstance<SaveImageResult>().orEmpty()
    }
    // Keyed on the view model, so the loop starts once; it suspends between continue taps and is
    // cancelled when the effect leaves composition.
    LaunchedEffect(viewModel) {
        for (option in viewModel.picked) {
            fragment.parentFragmentManager.setFragmentResult("save_option", bundleOf("save_option" to option))
            fragment.dismiss()
        }
    }
    // The cast requires the value PassportPlanCallback passes to be a PlanOption; any other value
    // throws ClassCastException.
    val select: (Any?) -> Unit = { viewModel.selectOption(it as PlanOption) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            demo.take(4).forEach { Box(Modifier.weight(1f)) { AsyncImage(it.savedUri, null) } }
        }
        val plan = state.billingPlan
        if (plan != null) {
            SaveOptionCard(state.selectedOption == PlanOption.PRO, PassportPlanCallback(2, select)) { color ->
                Text("PASSPORT PRO", color = color, fontWeight = FontWeight.Bold)
                Text(plan.title, color = color)
                SaveOptionSpecs(state.template?.sizeText, state.template?.dpi, color)
            }
        }
        SaveOptionCard(state.selectedOption == PlanOption.FREE, PassportPlanCallback(3, select)) { color ->
            Text(stringResource(R.string.free_save), color = color, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.have_watermark), color = color)
            // The FREE card always shows PassportTemplate.FREE_DPI rather than the template's own
            // dpi, which the PRO card shows.
            SaveOptionSpecs(state.template?.sizeText, PassportTemplate.FREE_DPI, color)
        }
    }
}

@Composable
private fun SaveOptionCard(selected: Boolean, onClick: () -> Any?, content: @Composable (Color) -> Unit) {
    // A selected card gets the blue background and white content colour, and an unselected one the
    // light grey background and black content colour; the same colour is passed to content so its
    // texts match.
    val background = if (selected) Color(0xFF1D4ED8) else Color(0xFFF1F3F6)
    Column(
        Modifier.fillMaxWidth()
            .background(background, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(16.dp),
    ) {
        content(if (selected) Color.White else Color.Black)
    }
}

@Composable
private fun SaveOptionSpecs(size: String?, dpi: Int?, color: Color) {
    // For example, size "35x45 mm" with dpi 300 gives "35x45 mm | 300dpi | JPEG"; a null size
    // becomes an empty string, and a null dpi is written as the text null.
    Text("${size.orEmpty()} | ${dpi}dpi | JPEG", color = color.copy(alpha = 0.7f))
}
