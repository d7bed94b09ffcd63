/*
 * Binds the background-removal screen's layout (the back button, the image, the status line and
 * the toolbar) to typed fields. inflate creates the layout unattached, optionally adds it to the
 * parent, and delegates to bind. bind checks the four children in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names that id. The root is cast to
 * ConstraintLayout, so the layout's top element must be of that type.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_detect_and_remove_background.xml (the background removal screen), written by hand. */
public final class ActivityDetectAndRemoveBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Only bind calls this, after every child has been found, so none of the fields is ever null.
     */
    private ActivityDetectAndRemoveBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ImageView imageView, @NonNull TextView statusText, @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.imageView = imageView;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetectAndRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetectAndRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so the binding holds the layout's own root. Adding it by
        // hand afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_detect_and_remove_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetectAndRemoveBackgroundBinding bind(@NonNull View rootView) {
        // The lookups run back, image_view, status_text, toolbar, and id always holds the one
        // being tried, so the error names the first id absent in that order.
        int id;
        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            return missing(rootView, id);
        }
        id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            return missing(rootView, id);
        }
        id = R.id.status_text;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            return missing(rootView, id);
        }
        id = R.id.toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        return new ActivityDetectAndRemoveBackgroundBinding((ConstraintLayout) rootView, back, imageView, statusText, toolbar);
    }

    /**
     * Never returns normally; the return type only lets bind's checks be written as return
     * statements.
     */
    private static ActivityDetectAndRemoveBackgroundBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
