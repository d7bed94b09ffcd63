/*
 * Binds the three views of the adjust_item merge layout after inflating it straight into a parent
 * the caller supplies. inflate adds the layout's children to that parent and hands the parent to
 * bind. bind looks up container, icon and title beneath it and throws if any is absent. The layout
 * has no root of its own, so the parent serves as the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/adjust_item.xml (a merge layout: the parent is its root). */
public final class AdjustItemBinding implements ViewBinding {
    /**
     * The parent the layout was merged into; getRoot returns it, so it is not the item's own view.
     */
    @NonNull
    private final ViewGroup rootView;

    /** The item's own view: it takes the selection and the clicks. */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private AdjustItemBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout container,
            @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        // root and container hold the same LinearLayout, so either name reaches the item view.
        this.root = container;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, this two-argument inflate attaches the merged children to the
        // parent, which a merge layout requires; bind then searches that parent.
        inflater.inflate(R.layout.adjust_item, parent);
        return bind(parent);
    }

    @NonNull
    public static AdjustItemBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new AdjustItemBinding((ViewGroup) rootView, container, icon, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
