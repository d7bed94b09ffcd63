/*
 * Holds five child views of a template item, each found by id under a root the caller already has.
 * bind looks the ids up one at a time, in field order, and stops at the first one that is not
 * found. In that case missing throws a NullPointerException, so a binding only exists when all
 * five views were found. The root is stored as the plain View it was given, with no cast to a
 * layout type.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/home_template_item_view.xml (a merge layout). */
public final class TemplateItemViewBinding implements ViewBinding {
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

    private TemplateItemViewBinding(@NonNull View rootView, @NonNull FrameLayout previewWithThumbnail, @NonNull ImageView viewThumbnail, @NonNull ProgressBar progress, @NonNull ImageView iconPro, @NonNull TextView title) {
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

    @NonNull
    public static TemplateItemViewBinding bind(@NonNull View rootView) {
        // The one variable is reused for every lookup, so each failing branch reports the id it
        // was checking. Because the order is fixed, when both view_thumbnail and title are absent
        // the error names view_thumbnail.
        int id;
        id = R.id.preview_with_thumbnail;
        FrameLayout previewWithThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (previewWithThumbnail == null) {
            return missing(rootView, id);
        }
        id = R.id.view_thumbnail;
        ImageView viewThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (viewThumbnail == null) {
            return missing(rootView, id);
        }
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            return missing(rootView, id);
        }
        id = R.id.icon_pro;
        ImageView iconPro = ViewBindings.findChildViewById(rootView, id);
        if (iconPro == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        // Reached only when all five lookups returned a view.
        return new TemplateItemViewBinding(rootView, previewWithThumbnail, viewThumbnail, progress, iconPro, title);
    }

    /**
     * The binding return type lets each bind branch write return missing(...). The method never
     * returns. It always throws, naming the id in the package:type/entry form that getResourceName
     * gives.
     */
    private static TemplateItemViewBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
