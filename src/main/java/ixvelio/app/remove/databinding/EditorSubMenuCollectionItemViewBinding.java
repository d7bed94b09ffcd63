/*
 * Binds a collection item's image and its im_pro image. inflate adds the layout's views to the
 * given parent and binds the parent itself, so the parent is both the binding's root and the
 * holder of the views.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_sub_menu_collection_item_view.xml (a merge layout). */
public final class EditorSubMenuCollectionItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imPro;

    private EditorSubMenuCollectionItemViewBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull ImageView imPro) {
        this.rootView = rootView;
        this.image = image;
        this.imPro = imPro;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuCollectionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the views to parent. Its return value is dropped
        // because bind works on parent directly.
        inflater.inflate(R.layout.editor_sub_menu_collection_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static EditorSubMenuCollectionItemViewBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so missing receives image's id if the first lookup fails
        // and im_pro's if only the second does.
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            return missing(rootView, id);
        }
        id = R.id.im_pro;
        ImageView imPro = ViewBindings.findChildViewById(rootView, id);
        if (imPro == null) {
            return missing(rootView, id);
        }
        // rootView is passed without a cast, so any View holding both ids works as root.
        return new EditorSubMenuCollectionItemViewBinding(rootView, image, imPro);
    }

    /**
     * Throws after naming the missing id. The return type lets bind end a failed lookup with
     * return missing(...).
     */
    private static EditorSubMenuCollectionItemViewBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
