/*
 * Binds the graphic sub-menu layout's two Epoxy lists to typed fields, either from a freshly
 * inflated tree or from a root the caller already has. Both inflate overloads create the tree
 * detached and pass its root to bind. bind looks up rcv_category and then rcv_list beneath that
 * root, and stops at the first absent one by throwing through missing. A returned binding
 * therefore always holds both lists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_sub_menu_graphic_fragment.xml. */
public final class EditorSubMenuGraphicFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EpoxyRecyclerView rcvCategory;

    @NonNull
    public final EpoxyRecyclerView rcvList;

    private EditorSubMenuGraphicFragmentBinding(@NonNull View rootView, @NonNull EpoxyRecyclerView rcvCategory, @NonNull EpoxyRecyclerView rcvList) {
        this.rootView = rootView;
        this.rcvCategory = rcvCategory;
        this.rcvList = rcvList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuGraphicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root unattached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorSubMenuGraphicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // view is the layout's own root, which bind needs; attaching happens by hand just below.
        View root = inflater.inflate(R.layout.editor_sub_menu_graphic_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorSubMenuGraphicFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rcv_category;
        EpoxyRecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
        if (rcvCategory == null) {
            // missing always throws, so this return never completes and no binding is built with a
            // null list.
            return missing(rootView, id);
        }
        id = R.id.rcv_list;
        EpoxyRecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
        if (rcvList == null) {
            return missing(rootView, id);
        }
        return new EditorSubMenuGraphicFragmentBinding(rootView, rcvCategory, rcvList);
    }

    private static EditorSubMenuGraphicFragmentBinding missing(View rootView, int id) {
        // Turns the numeric ID into its full resource name so the exception message names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
