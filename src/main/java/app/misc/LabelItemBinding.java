/*
 * Holds the root layout, label text and icon of a labelled item as final fields, set once in the
 * constructor in that argument order.
 */
package app.misc;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelItemBinding {
    public final TextView labelText;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;

    public LabelItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.rootLayout = constraintLayout;
        this.labelText = textView;
        this.iconView = imageView;
    }
}
