/*
 * Groups composable lambdas used around the premium UI. They cover a banner that ties a remembered
 * effect handle to the composition, a toggle row wrapped in ThemeTextStyles, white menu and close
 * icons, a pro plan badge, and a provider of zero padding. None takes parameters, so callers pick
 * one by property and invoke it inside composition.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import effects.rememberEffectHandle
import restyle.RestyleAction
import ixvelio.app.remove.R
import app.ui.theme.ThemeTextStyles

object PremiumComposables {

    val proBanner: @Composable () -> Unit = {
        val effectHandle = rememberEffectHandle()
        DisposableEffect(effectHandle) {
            // DisposableEffect needs its block to return a DisposableEffectResult, so attach
            // supplies the cleanup. That cleanup runs when the remembered handle changes or the
            // banner leaves composition.
            effectHandle.attach(this)
        }
        RestyleAction(null, null)
    }

    val toggleRow: @Composable () -> Unit = {
        ThemeTextStyles(true, ToggleRowContent.content)
    }

    val menuIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }

    val planBadge: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_diamond_magic_fill),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            // The label comes from resources and sits 7 dp to the right of the 20 dp diamond
            // image.
            val text = stringResource(R.string.premium_plan_label_pro)
            Text(
                text = text,
                modifier = Modifier.padding(start = 7.dp),
                color = Color.White,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = Color.White
        )
    }

    /**
     * Same as closeIcon: ic_close with 4 dp padding and a white tint.
     */
    val closeIconAlt: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = Color.White
        )
    }

    /**
     * Returns padding of zero on every side rather than drawing UI. Its composable type means it
     * can be called only from composition.
     */
    val placeholder: @Composable () -> PaddingValues = {
        PaddingValues(0.dp)
    }
}
