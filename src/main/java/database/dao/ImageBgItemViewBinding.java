/*
 * Wraps an inflated image_bg_item_view layout and gives typed access to its image and its
 * selection indicator. Both inflate overloads and bind lead to the private constructor, which
 * looks up the two children at once, so a built binding never holds a missing view.
 */
package database.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.R;

/** View binding of res/layout/image_bg_item_view.xml, written by hand. */
public final class ImageBgItemViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull public final ShapeableImageView image;
    @NonNull public final View selectedIndicator;

    private ImageBgItemViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.image = find(rootView, R.id.image);
        this.selectedIndicator = find(rootView, R.id.selected_indicator);
    }

    /**
     * Looks the id up among the root's descendants, typed as the field the result is assigned to.
     * When nothing matches, the id's resource name goes into the exception, so the message names
     * the missing view.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageBgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBgItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent shape the root's layout
        // params; the root is added to the parent next, and only when asked.
        View root = inflater.inflate(R.layout.image_bg_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBgItemViewBinding bind(@NonNull View rootView) {
        // The cast expects the layout's root to be a FrameLayout; any other root throws here
        // before any lookup.
        return new ImageBgItemViewBinding((FrameLayout) rootView);
    }
}
