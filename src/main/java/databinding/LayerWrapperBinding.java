/*
 * Binds the layer_wrapper layout, whose views are inflated directly into the given parent so that
 * the parent becomes the root. inflate adds the views and bind wraps whatever view it is given.
 * The constructor then looks up the three LayerImageView copies, the hint text, and the replace
 * and delete images. It throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView;

/** View binding of res/layout/layer_wrapper.xml (a merge layout), written by hand. */
public final class LayerWrapperBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull public final LayerImageView shadow;
    @NonNull public final LayerImageView outline;
    @NonNull public final LayerImageView main;
    @NonNull public final TextView hintView;
    @NonNull public final ImageView tapToReplace;
    @NonNull public final ImageView deleteButton;

    private LayerWrapperBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.shadow = find(rootView, R.id.shadow);
        this.outline = find(rootView, R.id.outline);
        this.main = find(rootView, R.id.main);
        this.hintView = find(rootView, R.id.hint_view);
        this.tapToReplace = find(rootView, R.id.tap_to_replace);
        this.deleteButton = find(rootView, R.id.delete_button);
    }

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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerWrapperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so parent, not the inflated layout, is what
        // bind searches and what getRoot returns.
        inflater.inflate(R.layout.layer_wrapper, parent);
        return bind(parent);
    }

    @NonNull
    public static LayerWrapperBinding bind(@NonNull View rootView) {
        // No cast is made here: the root may be any View, so bind accepts a parent of whatever
        // type inflate was given.
        return new LayerWrapperBinding(rootView);
    }
}
