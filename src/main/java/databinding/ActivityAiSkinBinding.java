/*
 * Gives typed access to the views of the activity_ai_skin layout: a header, a GPUImage preview
 * view, a plain preview image with its toggle button, the intensity and whitening sliders, and the
 * bottom bar. Every path ends in the private constructor, which resolves each view by id at once
 * and throws on the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditorBottomBar;

/** View binding of res/layout/activity_ai_skin.xml, written by hand. */
public final class ActivityAiSkinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final FrameLayout header;
    @NonNull public final jp.co.cyberagent.android.gpuimage.GPUImageView gpuImageView;
    @NonNull public final ImageView previewImage;
    @NonNull public final ImageView btnPreview;
    @NonNull public final Slider intensitySlider;
    @NonNull public final Slider whiteningSlider;
    @NonNull public final EditorBottomBar bottomBar;

    /**
     * Each find call takes its view type from the field it fills, so a view of another class under
     * the same id fails with a ClassCastException here.
     */
    private ActivityAiSkinBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.header = find(rootView, R.id.header);
        this.gpuImageView = find(rootView, R.id.gpu_image_view);
        this.previewImage = find(rootView, R.id.preview_image);
        this.btnPreview = find(rootView, R.id.btn_preview);
        this.intensitySlider = find(rootView, R.id.intensity_slider);
        this.whiteningSlider = find(rootView, R.id.whitening_slider);
        this.bottomBar = find(rootView, R.id.bottom_bar);
    }

    /**
     * Searches the root's descendants for the id; on a miss, the id's resource name is put into
     * the NullPointerException message.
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
    public static ActivityAiSkinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params to the inflated root; the root is
        // added to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ai_skin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiSkinBinding bind(@NonNull View rootView) {
        // bind accepts any view already inflated from this layout; the cast requires that view to
        // be a ConstraintLayout.
        return new ActivityAiSkinBinding((ConstraintLayout) rootView);
    }
}
