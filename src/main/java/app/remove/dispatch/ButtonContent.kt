/*
 * Draws a button's inner row: an optional spinning icon, a fixed gap, and a label that reads
 * either "resend email" or "continue".
 */
package app.remove.dispatch

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * Both flags are fixed at construction, so switching between the loading and resend variants needs
 * a new instance.
 */
class ButtonContent(private val showLoading: Boolean, private val resendEmail: Boolean) {
    @Composable
    fun Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showLoading) {
                // Spinner turning a full circle every second
                val transition = rememberInfiniteTransition(label = "loading_dialog")
                // The angle rises linearly from 0 to 360 over 1000 ms and then restarts from 0, so
                // at 250 ms the icon is turned 90 degrees.
                val angle = transition.animateFloat(0f, 360f, infiniteRepeatable(tween(1000, 0, LinearEasing)), label = "loading_dialog")
                Icon(painterResource(R.drawable.ic_spinner), null, Modifier.rotate(angle.value), tint = p1.x_2.h)
            }
            // The spacer sits outside the loading check, so the 8 dp gap stays before the label
            // even when no spinner is drawn.
            Spacer(Modifier.width(8.dp))
            // A true resendEmail picks the resend text; otherwise the common continue text is
            // used.
            val label = if (resendEmail) stringResource(R.string.auth_button_resend_email)
                        else stringResource(R.string.common_button_continue)
            Text(label, color = p1.x_2.d)
        }
    }
}
