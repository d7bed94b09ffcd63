/*
 * Failed-load state carrying the error message; it has no painter to draw.
 */
package app.picker.ui

import androidx.compose.ui.graphics.painter.Painter

data class PickerError(val message: String) : PickerState() {
    override fun getPainter(): Painter? {
        return null
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
