/*
 * Singleton picker state with no painter. It equals only LoadingPickerState objects, hashes to a
 * fixed constant and prints as "Loading".
 */
package app.picker.ui;

public final class LoadingPickerState extends PickerState {
    public static final LoadingPickerState INSTANCE = new LoadingPickerState();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter getPainter() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LoadingPickerState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -2098731097;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
