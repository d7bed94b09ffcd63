/*
 * Draws one full-width, tappable text row whose background, colour and weight switch on selection.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One line of a pick list: [item], highlighted when [isSelected]; a tap hands it to [onClick]. */
@Composable
fun SelectableItem(item: String, isSelected: Boolean, onClick: (String) -> Unit) {
    // Modifier order matters here. The rounded background is painted first, and clickable comes
    // before padding, so the tap area and ripple cover the whole padded row. Selected rows get a
    // light fill with bold coloured text; unselected rows are transparent with normal black text.
    Text(
        item,
        Modifier.fillMaxWidth()
            .background(if (isSelected) Color(0xFFE3ECFF) else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable { onClick(item) }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        color = if (isSelected) Color(0xFF1D4ED8) else Color.Black,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyLarge,
    )
}
