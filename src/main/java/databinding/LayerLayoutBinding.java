/*
 * Binds the editor_layer_layout_view layout, whose views are inflated directly into a parent the
 * caller supplies, so that parent serves as the binding's root. inflate adds the layout's views to
 * the parent. bind then searches under it for the single preview_background view and throws a
 * NullPointerException naming that id if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_layer_layout_view.xml. */
public final class LayerLayoutBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView previewBackground;

    private LayerLayoutBinding(@NonNull android.view.View rootView, @NonNull ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView previewBackground) {
        this.rootView = rootView;
        this.previewBackground = previewBackground;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns parent, so the lookup must
        // search parent rather than a separate root.
        inflater.inflate(R.layout.editor_layer_layout_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayerLayoutBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.preview_background;
        ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView previewBackground = ViewBindings.findChildViewById(rootView, id);
        if (previewBackground == null) {
            // missing always throws; its binding return type exists only so this failure can be
            // written as a return.
            return missing(rootView, id);
        }
        return new LayerLayoutBinding((android.view.View) rootView, previewBackground);
    }

    private static LayerLayoutBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
