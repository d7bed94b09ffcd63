/*
 * Finds the filter menu's category tabs, none button and Epoxy filter list by id below a root view
 * and holds them as fields. inflate merges the layout's children into the given parent and then
 * binds that parent, so the parent is what getRoot returns.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_preview_filter_menu_view.xml (a merge layout: the filter menu view is its root). */
public final class EditorPreviewFilterMenuViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TabLayout categoryTab;

    @NonNull
    public final ImageView noneButton;

    @NonNull
    public final EpoxyRecyclerView rvFilter;

    private EditorPreviewFilterMenuViewBinding(@NonNull View rootView, @NonNull TabLayout categoryTab,
            @NonNull ImageView noneButton, @NonNull EpoxyRecyclerView rvFilter) {
        this.rootView = rootView;
        this.categoryTab = categoryTab;
        this.noneButton = noneButton;
        this.rvFilter = rvFilter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the merge layout into [parent], which becomes the root. */
    @NonNull
    public static EditorPreviewFilterMenuViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout has no root of its own, so it must be inflated into parent; its children
        // land there, and bind therefore searches parent.
        inflater.inflate(R.layout.editor_preview_filter_menu_view, parent);
        return bind(parent);
    }

    @NonNull
    public static EditorPreviewFilterMenuViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds that view's id as
        // control falls through to the error below.
        int id = R.id.category_tab;
        TabLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
        if (categoryTab != null) {
            id = R.id.none_button;
            ImageView noneButton = ViewBindings.findChildViewById(rootView, id);
            if (noneButton != null) {
                id = R.id.rv_filter;
                EpoxyRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
                if (rvFilter != null) {
                    return new EditorPreviewFilterMenuViewBinding(rootView, categoryTab, noneButton, rvFilter);
                }
            }
        }
        // For example, if none_button is missing, id is still R.id.none_button and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The filter list (rvFilter), under the name ixvivel.IxviVelScrollJob reads. */
    public EpoxyRecyclerView getRecyclerView() {
        return rvFilter;
    }
}
