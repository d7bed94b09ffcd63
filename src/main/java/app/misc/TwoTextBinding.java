/*
 * Exposes two TextViews from a layout, keeping the order they are passed in as first and second.
 */
package app.misc;

import android.view.ViewGroup;
import android.widget.TextView;

public final class TwoTextBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding(ViewGroup root, TextView textView, TextView textView2) {
        this.firstText = textView;
        this.secondText = textView2;
    }
}
