/*
 * Holds the views of a sub-menu whose root is a ConstraintLayout: a replace text, a done image and
 * five item rows. bind casts the root, and the constructor looks up each view through find in
 * field order. A layout without any of the seven ids therefore fails while binding and names the
 * first one missing. Both inflate variants end in bind.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/photo_collage_sub_menu_view.xml, written by hand. */
public final class MineBexSubMenuViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final TextView btnReplace;
    @NonNull public final ImageView btnDone;
    @NonNull public final LinearLayout subMenuItemAdjust;
    @NonNull public final LinearLayout subMenuItemFilter;
    @NonNull public final LinearLayout subMenuItemRotate;
    @NonNull public final LinearLayout subMenuItemMirror;
    @NonNull public final LinearLayout subMenuItemFlip;

    private MineBexSubMenuViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.btnReplace = find(rootView, R.id.btn_replace);
        this.btnDone = find(rootView, R.id.btn_done);
        this.subMenuItemAdjust = find(rootView, R.id.sub_menu_item_adjust);
        this.subMenuItemFilter = find(rootView, R.id.sub_menu_item_filter);
        this.subMenuItemRotate = find(rootView, R.id.sub_menu_item_rotate);
        this.subMenuItemMirror = find(rootView, R.id.sub_menu_item_mirror);
        this.subMenuItemFlip = find(rootView, R.id.sub_menu_item_flip);
    }

    /**
     * T is taken from the field being assigned, so a view with the right id but a different type
     * fails with ClassCastException at that assignment in the constructor.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name of the id, so the message
            // names the exact view that was not found.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineBexSubMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineBexSubMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_collage_sub_menu_view, parent, false);
        if (attachToParent) {
            // The root is added only after inflation with attach false, so attachToParent true
            // with a null parent throws at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineBexSubMenuViewBinding bind(@NonNull View rootView) {
        // The cast requires the root to be a ConstraintLayout; any other view type throws
        // ClassCastException.
        return new MineBexSubMenuViewBinding((ConstraintLayout) rootView);
    }
}
