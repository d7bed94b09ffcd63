/*
 * Holds three composable lambdas, each meant to fill a button's RowScope content slot. The first
 * is a subscribe label centred on a full-size box whose background comes from a fixed colour list.
 * The second is a plus icon and text in a row, and the third stacks the AI assist icon above its
 * label. They share no state, and each reads its drawables and strings from resources when
 * composed.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

object PremiumButtonContent {

    /**
     * The fourth colour is white at 10% alpha. All four go, in order, into the box background,
     * which fills the whole slot with the label centred.
     */
    val subscribe: @Composable RowScope.() -> Unit = {
        val premiumColors = arrayOf(
            Color(0xFF77FFE7),
            Color(0xFF2871FF),
            Color(0xFFE64FFF),
            Color.White.copy(alpha = 0.1f)
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(fi.b_2.q(premiumColors.toList())),
            contentAlignment = Alignment.Center
        ) {
            val label = stringResource(R.string.premium_plan_subscribe_button)
            Text(
                text = label,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    val startEditing: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_plus_black_24dp),
                contentDescription = null,
                tint = Color.White
            )
            // A 12 dp gap separates the white plus icon from the label.
            Spacer(Modifier.width(12.dp))
            Text("Start Editing")
        }
    }

    val aiAssist: @Composable RowScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(R.drawable.ai_assistant),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // Inside this Column the Spacer sets only a width, so it adds no height. With
            // spacedBy(2.dp) on each side of it, the icon and text end up 4 dp apart.
            Spacer(Modifier.width(12.dp))
            Text("AI Assist")
        }
    }
}
