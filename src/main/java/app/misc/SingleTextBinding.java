/*
 * Exposes the single TextView of a small layout as a final field.
 */
package app.misc;

import android.view.ViewGroup;
import android.widget.TextView;

public final class SingleTextBinding {
    public final TextView textView;

    public SingleTextBinding(ViewGroup root, TextView textView) {
        this.textView = textView;
    }
}
