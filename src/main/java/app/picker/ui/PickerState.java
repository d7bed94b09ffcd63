/*
 * Base type for picker image states. Each subclass supplies the painter to draw, or null.
 */
package app.picker.ui;

public abstract class PickerState {
    public abstract androidx.compose.ui.graphics.painter.Painter getPainter();
}
