/*
 * Builds a full-width preview card. A surface painted in the caller's background color holds the
 * template preview, and two note lines are stacked below it with padding. The function extends
 * ColumnScope, so it can only be called from inside a Column's content lambda.
 */
package app.passport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.components.NoteText

import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

@Composable
fun ColumnScope.PassportPreviewCard(
    backgroundColor: Color,
    isPro: Boolean,
    template: PassportTemplate,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = backgroundColor,
        ) {
            // The template and the pro flag are passed straight through. This card adds no logic
            // of its own around them.
            PassportTemplatePreview(template = template, isPro = isPro)
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()
        ) {
            NoteText(stringResource(R.string.preview_image), null)
            Spacer(modifier = Modifier.size(8.dp))
            NoteText(stringResource(R.string.low_quality_print), null)
        }
        // A trailing 16 dp gap separates this card from whatever follows in the parent column.
        Spacer(modifier = Modifier.size(16.dp))
    }
}
