package p1

import androidx.compose.ui.graphics.Color

/**
 * Compose colour constants under their shrunk names (written from app.remove.dispatch.ButtonContent):
 * d, the button label's colour, and h, the turning spinner's tint.
 */
object x_2 {
    val d: Color = Color.White

    val h: Color = Color.LightGray
}
