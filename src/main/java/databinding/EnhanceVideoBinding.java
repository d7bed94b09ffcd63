/*
 * Binds the enhance-video screen's six views under a ConstraintLayout root. inflate, bind and both
 * constructors all end in the private constructor. That constructor fetches each view by ID
 * through find, in field order, and throws at the first missing one.
 */
package databinding;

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
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider;
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView;

/** View binding of res/layout/activity_enhance_video.xml, written by hand. */
public final class EnhanceVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final BeforeAfterVideoSlider videoSlider;
    @NonNull public final VideoEnhancerResultSelectionView fullscreenControl;
    @NonNull public final VideoEnhancerResultSelectionView resultSelection;
    @NonNull public final TextView quality;
    @NonNull public final ImageView shareBtn;
    @NonNull public final SaveButton saveButton;

    /**
     * The assignment order sets the error order: with both quality and share_btn absent, the
     * exception names quality.
     */
    private EnhanceVideoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.videoSlider = find(rootView, R.id.video_slider);
        this.fullscreenControl = find(rootView, R.id.fullscreen_control);
        this.resultSelection = find(rootView, R.id.result_selection);
        this.quality = find(rootView, R.id.quality);
        this.shareBtn = find(rootView, R.id.share_btn);
        this.saveButton = find(rootView, R.id.save_button);
    }

    /**
     * T is inferred from the field being assigned, so the type is not checked here; a view of a
     * different class under the ID fails with ClassCastException back in the constructor.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    /** The shrunk factory's form: the root and the views it found, in its order; the fields are bound from the same root. */
    public EnhanceVideoBinding(@NonNull android.view.ViewGroup rootView, @NonNull View icClose, @NonNull View save,
            @NonNull View tvSubTitle, @NonNull View videoOption, @NonNull View videoView) {
        // rootView must be a ConstraintLayout at runtime, or this cast throws ClassCastException
        // before any view is looked up.
        this((ConstraintLayout) (View) rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnhanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnhanceVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the layout's root, not the parent, is what bind receives and
        // casts.
        View root = inflater.inflate(R.layout.activity_enhance_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnhanceVideoBinding bind(@NonNull View rootView) {
        // Lookups happen in the constructor, so a root of the wrong type throws ClassCastException
        // before any child is searched.
        return new EnhanceVideoBinding((ConstraintLayout) rootView);
    }
}
