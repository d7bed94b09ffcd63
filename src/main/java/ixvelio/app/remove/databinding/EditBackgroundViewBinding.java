/*
 * Binds the background editing view's three children under a FrameLayout root: a container frame,
 * a SnapLayerImageView and an image view. Only bind is offered, so the caller inflates the layout
 * and passes its root in.
 */
package ixvelio.app.remove.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;

/** View binding of res/layout/edit_background_view.xml. */
public final class EditBackgroundViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout bgContainer;

    @NonNull
    public final SnapLayerImageView imgOriginalContainer;

    @NonNull
    public final ImageView transparentBackground;

    private EditBackgroundViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgContainer,
            @NonNull SnapLayerImageView imgOriginalContainer, @NonNull ImageView transparentBackground) {
        this.rootView = rootView;
        this.bgContainer = bgContainer;
        this.imgOriginalContainer = imgOriginalContainer;
        this.transparentBackground = transparentBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditBackgroundViewBinding bind(@NonNull View rootView) {
        // Each success branch moves id on to the next lookup. On failure id still names the view
        // just searched, so the throw reports it. For example, with bg_container and
        // img_original_container present but transparent_background absent, the error names
        // transparent_background.
        int id = R.id.bg_container;
        FrameLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
        if (bgContainer != null) {
            id = R.id.img_original_container;
            SnapLayerImageView imgOriginalContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgOriginalContainer != null) {
                id = R.id.transparent_background;
                ImageView transparentBackground = ViewBindings.findChildViewById(rootView, id);
                if (transparentBackground != null) {
                    // The FrameLayout cast runs after all three lookups succeed. A root of another
                    // type throws ClassCastException here, not the missing-view exception.
                    return new EditBackgroundViewBinding((FrameLayout) rootView, bgContainer,
                            imgOriginalContainer, transparentBackground);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
