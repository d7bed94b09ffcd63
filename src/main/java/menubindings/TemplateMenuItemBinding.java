package menubindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/template_menu_item_view.xml (a merge layout: the template item view is
 * its root), built by the view from the children it looks up.
 */
public final class TemplateMenuItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icPro;

    @NonNull
    public final FrameLayout selectedOverlay;

    @NonNull
    public final ImageView viewThumbnail;

    public TemplateMenuItemBinding(@NonNull View rootView, @NonNull ImageView icPro,
            @NonNull FrameLayout selectedOverlay, @NonNull ImageView viewThumbnail) {
        this.rootView = rootView;
        this.icPro = icPro;
        this.selectedOverlay = selectedOverlay;
        this.viewThumbnail = viewThumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
