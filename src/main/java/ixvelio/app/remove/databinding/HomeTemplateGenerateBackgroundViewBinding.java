/*
 * Binds a FrameLayout root holding a single image view for a generate-background template. inflate
 * inflates the layout detached, adds it to parent only when asked, and binds it. bind checks for
 * the image child, throws a NullPointerException naming the id if it is absent, and otherwise
 * wraps the root cast to FrameLayout.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/home_template_generate_background_view.xml (written from BackgroundView and its model). */
public final class HomeTemplateGenerateBackgroundViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    private HomeTemplateGenerateBackgroundViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTemplateGenerateBackgroundViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With no one-argument overload, callers always
        // pass a parent argument explicitly.
        View root = inflater.inflate(R.layout.home_template_generate_background_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTemplateGenerateBackgroundViewBinding bind(@NonNull View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens after the lookup, so a missing image is reported even when the root is
        // not a FrameLayout.
        return new HomeTemplateGenerateBackgroundViewBinding((FrameLayout) rootView, image);
    }
}
