/*
 * Draws the body of a save options card: a header surface with rounded top corners in the given
 * colour, a two-column grid of four checked feature labels, a faint divider, and a row of saved
 * image thumbnails. The header content comes from SaveOptionsCardHeader, which gets the pro flag,
 * billing plan and template, and each thumbnail loads the savedUri of its result.
 */
package app.passport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.di2.AsyncImage

import components.SingleCheckedTextItemList

import billing.BillingPlan

import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate

@Composable
fun ColumnScope.SaveOptionsCardBody(
    headerColor: Color,
    isProUser: Boolean,
    billingPlan: BillingPlan?,
    template: PassportTemplate?,
    savedImages: List<SaveImageResult>
) {
    Column(Modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = headerColor
        ) {
            SaveOptionsCardHeader(isProUser, billingPlan, template)
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // Both columns take weight 1f, so the two halves split the row width equally.
            Column(Modifier.fillMaxWidth().weight(1f)) {
                SingleCheckedTextItemList(stringResource(R.string.hd_photo), null)
                Spacer(Modifier.height(8.dp))
                SingleCheckedTextItemList(stringResource(R.string._3_variants_bg), null)
            }
            Column(Modifier.fillMaxWidth().weight(1f)) {
                SingleCheckedTextItemList(stringResource(R.string.ready_to_print), null)
                Spacer(Modifier.height(8.dp))
                SingleCheckedTextItemList(stringResource(R.string.ready_to_submit), null)
            }
        }
        // Black at 4% alpha gives a barely visible 1dp line with the same horizontal inset as the
        // rows.
        HorizontalDivider(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().height(1.dp),
            color = Color.Black.copy(alpha = 0.04f)
        )
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()) {
            // Each thumbnail gets weight 1f, so three results each take a third of the row minus
            // the gaps, and an empty list leaves the row empty.
            savedImages.forEachIndexed { index, item ->
                AsyncImage(
                    model = item.savedUri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
                // Spacers go only between thumbnails, not after the last one, so three images get
                // two 8dp gaps.
                if (index != savedImages.size - 1) {
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}
