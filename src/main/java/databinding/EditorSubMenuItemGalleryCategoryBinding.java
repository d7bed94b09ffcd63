/*
 * Binds the single title TextView of a merge layout whose children are inflated straight into a
 * caller-supplied parent, so that parent serves as the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_sub_menu_item_gallery_category.xml (a merge layout). */
public final class EditorSubMenuItemGalleryCategoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;

    private EditorSubMenuItemGalleryCategoryBinding(@NonNull View rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuItemGalleryCategoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the merged children to parent, so bind searches parent
        // itself and getRoot later returns parent, not a new view.
        inflater.inflate(R.layout.editor_sub_menu_item_gallery_category, parent);
        return bind(parent);
    }

    @NonNull
    public static EditorSubMenuItemGalleryCategoryBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        // A missing title fails here with the full resource name in the message, in the same form
        // the other bindings' missing helpers use.
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new EditorSubMenuItemGalleryCategoryBinding(rootView, title);
    }
}
