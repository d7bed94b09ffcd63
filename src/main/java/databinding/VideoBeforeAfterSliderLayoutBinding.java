/*
 * Binds the before/after video comparison layout. The private constructor fills fifteen fields by
 * looking each id up through find, in the order written, and fails on the first id not found.
 * mainViewContainer is not looked up at all; it is the root itself. Both inflate forms end in
 * bind, which casts the inflated root to ConstraintLayout and runs the constructor, so every
 * lookup happens at construction time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.otaliastudios.zoom.ZoomLayout;
import ixvelio.app.remove.R;

/** View binding of res/layout/video_before_after_slider_layout.xml, written by hand. */
public final class VideoBeforeAfterSliderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout mainViewContainer;
    @NonNull public final ZoomLayout zoomLayout;
    @NonNull public final FrameLayout videoContainer;
    @NonNull public final FrameLayout flBefore;
    @NonNull public final PlayerView beforeImageViewId;
    @NonNull public final FrameLayout flAfter;
    @NonNull public final PlayerView afterImageViewId;
    @NonNull public final ImageView afterPlaceholder;
    @NonNull public final SeekBar seekbar;
    @NonNull public final View seekbarDivider;
    @NonNull public final View viewThumb;
    @NonNull public final Group groupSlider;
    @NonNull public final ImageView icPlayPause;
    @NonNull public final ImageView icVolume;
    @NonNull public final Slider slider;
    @NonNull public final TextView tvTime;

    private VideoBeforeAfterSliderLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The same object as rootView, not a child found by id. Code that changes this container
        // changes the layout's root.
        this.mainViewContainer = rootView;
        this.zoomLayout = find(rootView, R.id.zoom_layout);
        this.videoContainer = find(rootView, R.id.video_container);
        this.flBefore = find(rootView, R.id.fl_before);
        this.beforeImageViewId = find(rootView, R.id.before_image_view_id);
        this.flAfter = find(rootView, R.id.fl_after);
        this.afterImageViewId = find(rootView, R.id.after_image_view_id);
        this.afterPlaceholder = find(rootView, R.id.after_placeholder);
        this.seekbar = find(rootView, R.id.seekbar);
        this.seekbarDivider = find(rootView, R.id.seekbar_divider);
        this.viewThumb = find(rootView, R.id.view_thumb);
        this.groupSlider = find(rootView, R.id.group_slider);
        this.icPlayPause = find(rootView, R.id.ic_play_pause);
        this.icVolume = find(rootView, R.id.ic_volume);
        this.slider = find(rootView, R.id.slider);
        this.tvTime = find(rootView, R.id.tv_time);
    }

    /**
     * T is inferred from the field being assigned, and the lookup result is not checked against it
     * here. A view of another class under the id would fail with ClassCastException at the
     * assignment in the constructor, not inside this method.
     */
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoBeforeAfterSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching: the root is inflated without layout parameters from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoBeforeAfterSliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, then added by hand if asked. LayoutInflater returns the
        // parent when it attaches, so this way root is always the layout's own root, which bind
        // needs.
        View root = inflater.inflate(R.layout.video_before_after_slider_layout, parent, false);
        // A caller passing true must also pass a parent; with a null parent this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBeforeAfterSliderLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view is not a ConstraintLayout; the id lookups all
        // follow in the constructor.
        return new VideoBeforeAfterSliderLayoutBinding((ConstraintLayout) rootView);
    }
}
