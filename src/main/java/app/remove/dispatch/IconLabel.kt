/*
 * Shows a drawable icon followed by a text label, centred both ways in all the space the parent
 * allows. It is built with the resource id and label, then called like a composable function.
 */
package app.remove.dispatch

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors

class IconLabel(
    @DrawableRes val iconRes: Int,
    val label: String,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null content description makes accessibility services skip the icon and rely on
            // the label text.
            Image(painter = painterResource(iconRes), contentDescription = null)
            androidx.compose.foundation.layout.Spacer(Modifier.width(16.dp))

            Text(text = label, color = Color(ThemeColors.color2.toULong()), style = MaterialTheme.typography.titleMedium)
        }
    }
}
