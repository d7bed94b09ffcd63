/*
 * Two small composables for the passport screen. The header row shows the app name text, followed
 * by an icon only when isPro is true. The recommend label picks its text color from isPro. Both
 * read their strings and drawables from resources and hold no state.
 */
package app.passport.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ixvelio.app.remove.R

@Composable
internal fun PassportHeader(isPro: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(com.karumi.dexter.R.string.app_name),
            color = Color.d,
        )
        // For non-pro users the icon is left out of the composition entirely, not hidden, so the
        // row holds only the text and no extra padding.
        if (isPro) {
            Icon(
                painter = painterResource(R.drawable.ic_pro_title_diamond),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                tint = Color.h,
            )
        }
    }
}

@Composable
fun RecommendLabel(
    isPro: Boolean,
) {
    Text(
        text = stringResource(R.string.recommend),
        modifier = Modifier.padding(6.dp, 1.dp),
        fontWeight = FontWeight.j,
        color = if (isPro) Color.b else Color.d,
    )
}
