/*
 * Singleton picker state with nothing to draw, so getPainter returns null. Any EmptyPickerState
 * equals it, and hashCode is a fixed constant so equal instances hash alike. It prints as "Empty".
 */
package app.picker.ui;

public final class EmptyPickerState extends PickerState {
    public static final EmptyPickerState INSTANCE = new EmptyPickerState();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter getPainter() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof EmptyPickerState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1863439752;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
