/*
 * Binds the sticker tab's image and indicator views found under the given root. It fails with the
 * resource name of the first view it cannot find. Because the layout is a merge, the root passed
 * in is kept as the binding's root.
 */
package itembinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_sticker_tab_item_view.xml (a merge layout: the tab view is its root). */
public final class EditorStickerTabItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View indicator;

    private EditorStickerTabItemViewBinding(@NonNull View rootView, @NonNull ImageView image,
            @NonNull View indicator) {
        this.rootView = rootView;
        this.image = image;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorStickerTabItemViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error below names the first one
        // missing.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                // Both views were found. Any other outcome falls through to the error below.
                return new EditorStickerTabItemViewBinding(rootView, image, indicator);
            }
        }
        // For example, if image is found but indicator is not, the message carries the resource
        // name of R.id.indicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
