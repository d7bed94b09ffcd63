/*
 * Binds a merge layout, which has no root of its own. inflate inflates it straight into the given
 * parent and binds that parent, so the parent becomes the binding's root. bind looks up the
 * container, the thumbnail and the title in that order and hands the first missing id to missing.
 * The thumbnail is exposed a second time as ivPreview.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/template_list_white_item_view.xml (a merge layout). */
public final class TemplateListWhiteItemViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView viewThumbnail;

    @NonNull
    public final TextView title;

    /** The thumbnail under the name the preview loader (PickerViewActionHandler) reads it by. */
    @NonNull
    public final ImageView ivPreview;

    private TemplateListWhiteItemViewBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout container,
            @NonNull ImageView viewThumbnail, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.viewThumbnail = viewThumbnail;
        this.title = title;
        // Same ImageView object as viewThumbnail, so an image set through either field shows in
        // the one view.
        this.ivPreview = viewThumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the merge layout into {@code parent} and binds it. */
    @NonNull
    public static TemplateListWhiteItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout can only be inflated into a parent it attaches to, so this two-argument
        // inflate adds the children to parent at once.
        inflater.inflate(R.layout.template_list_white_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static TemplateListWhiteItemViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            return missing(rootView, id);
        }
        id = R.id.view_thumbnail;
        ImageView viewThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (viewThumbnail == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        // bind must receive a ViewGroup, such as the parent passed to inflate; any other view type
        // fails this cast.
        return new TemplateListWhiteItemViewBinding((ViewGroup) rootView, container, viewThumbnail, title);
    }

    private static TemplateListWhiteItemViewBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
