/*
 * Picker state that holds a loaded BitmapPainter and is compared by value. Two instances are equal
 * when their painters are equal, and the hash and text form both come from the painter.
 */
package app.picker.ui;

public final class SuccessPickerState extends PickerState {
    public final androidx.compose.ui.graphics.painter.BitmapPainter painter;

    public SuccessPickerState(androidx.compose.ui.graphics.painter.BitmapPainter painter) {
        this.painter = painter;
    }

    @Override
    public final androidx.compose.ui.graphics.painter.Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessPickerState)) {
            return false;
        }
        SuccessPickerState other = (SuccessPickerState) obj;
        // painter must not be null, or equals and hashCode throw NullPointerException.
        return !this.painter.equals(other.painter) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.painter.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ")";
    }
}
