/*
 * Binds the template-category list item's layout, whose only required child is its title text.
 * inflate makes the item detached, adds it to the parent if asked, and binds it. The root is kept
 * as a plain View, so the item's top element may be any view type that holds a tv_title child.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/all_template_category_item_view.xml. */
public final class AllTemplateCategoryItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind calls it after finding tv_title.
     */
    private AllTemplateCategoryItemViewBinding(@NonNull View rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AllTemplateCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllTemplateCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the item's own root is returned. With attachToParent
        // true, the parent must not be null.
        View root = inflater.inflate(R.layout.all_template_category_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllTemplateCategoryItemViewBinding bind(@NonNull View rootView) {
        int id;
        // If the item has no tv_title, missing throws and names that id.
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            return missing(rootView, id);
        }
        // The cast is to View, which every root already is, so no root type is rejected here.
        return new AllTemplateCategoryItemViewBinding((View) rootView, tvTitle);
    }

    /**
     * Always throws; its return type only lets bind return its result.
     */
    private static AllTemplateCategoryItemViewBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
