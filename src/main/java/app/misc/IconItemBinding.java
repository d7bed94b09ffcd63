/*
 * Holds an icon-only item's AppCompatImageView and its root ConstraintLayout. The constructor
 * takes the icon before the root, unlike LabelItemBinding.
 */
package app.misc;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconItemBinding {
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;

    public IconItemBinding(AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout) {
        this.iconView = appCompatImageView;
        this.rootLayout = constraintLayout;
    }
}
