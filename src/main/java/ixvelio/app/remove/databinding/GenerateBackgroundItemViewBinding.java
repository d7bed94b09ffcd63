/*
 * Binds the views of a generate-background item whose layout is a merge layout, so the item view
 * itself is the root passed to bind, and no inflate method is provided. bind looks up five
 * children in a fixed order inside a labeled block. Each failed lookup breaks out to one shared
 * throw, and only a complete set reaches the return. The root is kept as a plain View, so no cast
 * can fail.
 */
package ixvelio.app.remove.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/generate_background_item_view.xml (a merge layout: the item view is its root). */
public final class GenerateBackgroundItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout previewWithThumbnail;

    @NonNull
    public final ImageView viewThumbnail;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView iconPro;

    @NonNull
    public final TextView title;

    private GenerateBackgroundItemViewBinding(@NonNull View rootView,
            @NonNull FrameLayout previewWithThumbnail,
            @NonNull ImageView viewThumbnail,
            @NonNull ProgressBar progress,
            @NonNull ImageView iconPro,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.previewWithThumbnail = previewWithThumbnail;
        this.viewThumbnail = viewThumbnail;
        this.progress = progress;
        this.iconPro = iconPro;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the view the merge layout was inflated into, because the five children are
     * searched for beneath it.
     */
    @NonNull
    public static GenerateBackgroundItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of missingId skips the return and lands on the throw below; at that point
        // id still holds the id that was being looked up.
        missingId: {
            id = R.id.preview_with_thumbnail;
            FrameLayout previewWithThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (previewWithThumbnail == null) {
                break missingId;
            }
            id = R.id.view_thumbnail;
            ImageView viewThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (viewThumbnail == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.icon_pro;
            ImageView iconPro = ViewBindings.findChildViewById(rootView, id);
            if (iconPro == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed.
            return new GenerateBackgroundItemViewBinding(rootView, previewWithThumbnail, viewThumbnail, progress, iconPro, title);
        }
        // For example, with progress and title both absent, the break happens at progress, so the
        // message names ixvelio.app.remove:id/progress.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
