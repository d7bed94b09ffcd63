/*
 * Wraps the inflated none-cloth item layout in a binding whose only view is its root. inflate
 * builds the view and passes it to bind, and bind just stores it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.R;

/** View binding of res/layout/passport_maker_editor_cloth_item_none_view.xml. */
public final class NoneClothItemBinding implements ViewBinding {
    /** The item's view: it takes the selection and the clicks. */
    @NonNull
    public final View root;

    private NoneClothItemBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NoneClothItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached, so the parent only supplies its layout params, and is
        // then added on request. If attachToParent is true, the parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.passport_maker_editor_cloth_item_none_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoneClothItemBinding bind(@NonNull View rootView) {
        return new NoneClothItemBinding(rootView);
    }
}
