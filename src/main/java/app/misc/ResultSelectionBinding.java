/*
 * Exposes an icon and three panels from a result-selection layout through final fields.
 */
package app.misc;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ResultSelectionBinding {
    public final ImageView iconView;
    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelTwo;

    /**
     * Takes the icon first, then panels one, two and three in that order.
     */
    public ResultSelectionBinding(ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3) {
        this.iconView = imageView;
        this.panelOne = constraintLayout;
        this.panelTwo = constraintLayout2;
        this.panelThree = constraintLayout3;
    }

    /**
     * Fills the same fields with the first panel ahead of the icon. The two overloads differ only
     * in argument order and types, so callers pick the one that matches their view order.
     */
    public ResultSelectionBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3) {
        this.panelOne = constraintLayout;
        this.iconView = imageView;
        this.panelTwo = constraintLayout2;
        this.panelThree = constraintLayout3;
    }
}
