/*
 * Binds a before/after image layout: a ConstraintLayout holding a ZoomLayout, two image views with
 * their frames and a placeholder, a SeekBar with a divider and a thumb view, a Group, and a
 * loading ProgressBar. Both inflate overloads inflate image_slider_layout detached, optionally
 * attach it, and then bind. bind fetches the eleven children in declaration order inside a labeled
 * block. A null result breaks to one shared throw that names the failed id, while a complete set
 * returns the binding with the root cast to ConstraintLayout.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.otaliastudios.zoom.ZoomLayout;
import ixvelio.app.remove.R;

/** View binding of res/layout/image_slider_layout.xml. */
public final class ImageSliderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZoomLayout zoomLayout;

    /**
     * The Id suffix comes from the layout id before_image_view_id; the field holds the view
     * itself, not an id.
     */
    @NonNull
    public final ImageView beforeImageViewId;

    @NonNull
    public final FrameLayout flBefore;

    @NonNull
    public final FrameLayout flAfter;

    @NonNull
    public final ImageView afterPlaceholder;

    /**
     * Like beforeImageViewId, this holds the view found under after_image_view_id, not a numeric
     * id.
     */
    @NonNull
    public final ImageView afterImageViewId;

    @NonNull
    public final SeekBar seekbar;

    /**
     * seekbarDivider and viewThumb are typed as plain View, so their ids may sit on any view
     * class.
     */
    @NonNull
    public final View seekbarDivider;

    @NonNull
    public final View viewThumb;

    /**
     * A Group is a ConstraintLayout helper that is itself a view in the hierarchy, so it is found
     * by id like the others.
     */
    @NonNull
    public final Group groupSlider;

    @NonNull
    public final ProgressBar loading;

    private ImageSliderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomLayout zoomLayout, @NonNull ImageView beforeImageViewId, @NonNull FrameLayout flBefore, @NonNull FrameLayout flAfter, @NonNull ImageView afterPlaceholder, @NonNull ImageView afterImageViewId, @NonNull SeekBar seekbar, @NonNull View seekbarDivider, @NonNull View viewThumb, @NonNull Group groupSlider, @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.zoomLayout = zoomLayout;
        this.beforeImageViewId = beforeImageViewId;
        this.flBefore = flBefore;
        this.flAfter = flAfter;
        this.afterPlaceholder = afterPlaceholder;
        this.afterImageViewId = afterImageViewId;
        this.seekbar = seekbar;
        this.seekbarDivider = seekbarDivider;
        this.viewThumb = viewThumb;
        this.groupSlider = groupSlider;
        this.loading = loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching; the root is added only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.image_slider_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSliderLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break out of missingId leaves it at the lookup
        // that failed.
        missingId: {
            id = R.id.zoom_layout;
            ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoomLayout == null) {
                break missingId;
            }
            id = R.id.before_image_view_id;
            ImageView beforeImageViewId = ViewBindings.findChildViewById(rootView, id);
            if (beforeImageViewId == null) {
                break missingId;
            }
            id = R.id.fl_before;
            FrameLayout flBefore = ViewBindings.findChildViewById(rootView, id);
            if (flBefore == null) {
                break missingId;
            }
            id = R.id.fl_after;
            FrameLayout flAfter = ViewBindings.findChildViewById(rootView, id);
            if (flAfter == null) {
                break missingId;
            }
            id = R.id.after_placeholder;
            ImageView afterPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (afterPlaceholder == null) {
                break missingId;
            }
            id = R.id.after_image_view_id;
            ImageView afterImageViewId = ViewBindings.findChildViewById(rootView, id);
            if (afterImageViewId == null) {
                break missingId;
            }
            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }
            id = R.id.seekbar_divider;
            View seekbarDivider = ViewBindings.findChildViewById(rootView, id);
            if (seekbarDivider == null) {
                break missingId;
            }
            id = R.id.view_thumb;
            View viewThumb = ViewBindings.findChildViewById(rootView, id);
            if (viewThumb == null) {
                break missingId;
            }
            id = R.id.group_slider;
            Group groupSlider = ViewBindings.findChildViewById(rootView, id);
            if (groupSlider == null) {
                break missingId;
            }
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Reachable only after all eleven lookups succeed; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ImageSliderLayoutBinding((ConstraintLayout) rootView, zoomLayout, beforeImageViewId, flBefore, flAfter, afterPlaceholder, afterImageViewId, seekbar, seekbarDivider, viewThumb, groupSlider, loading);
        }
        // For example, if zoom_layout through after_image_view_id are found but seekbar is null,
        // id is R.id.seekbar and the message ends in ixvelio.app.remove:id/seekbar; later ids such
        // as loading are never looked up.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
