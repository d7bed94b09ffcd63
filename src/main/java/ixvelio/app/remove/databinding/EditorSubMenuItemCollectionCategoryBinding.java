/*
 * Binds the image and title views of a collection-category sub-menu item whose layout is a merge
 * layout, so the layout has no root of its own. inflate adds the layout's children straight into
 * the given parent and then binds with that parent as the root, which is why getRoot returns the
 * parent rather than a freshly inflated view. bind checks image first and title second and passes
 * the first missing id to missing, which always throws.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_sub_menu_item_collection_category.xml (a merge layout). */
public final class EditorSubMenuItemCollectionCategoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView title;

    private EditorSubMenuItemCollectionCategoryBinding(@NonNull View rootView, @NonNull ShapeableImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuItemCollectionCategoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, which a merge layout requires; the children
        // become children of parent, and the returned view is not needed.
        inflater.inflate(R.layout.editor_sub_menu_item_collection_category, parent);
        return bind(parent);
    }

    @NonNull
    public static EditorSubMenuItemCollectionCategoryBinding bind(@NonNull View rootView) {
        int id = R.id.image;
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
        // Lookups run in order, so if both image and title are absent the exception names image.
        if (image == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        return new EditorSubMenuItemCollectionCategoryBinding(rootView, image, title);
    }

    /**
     * Declared to return the binding only so that bind can write return missing(...); it always
     * throws, with a message such as Missing required view with ID: ixvelio.app.remove:id/title
     * built from the package:type/entry resource name.
     */
    private static EditorSubMenuItemCollectionCategoryBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
