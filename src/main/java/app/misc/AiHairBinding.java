/*
 * Binds the views of the activity_ai_hair layout. Inflating or binding a root ConstraintLayout
 * looks up each child by id once, in the constructor, and keeps it in a final field, so a missing
 * id fails when the binding is made rather than on first use. inflate always inflates without
 * attaching and then adds the root itself when asked. bind only casts the root and constructs the
 * binding.
 */
package app.misc;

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
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.otaliastudios.zoom.ZoomImageView;
import databinding.LayoutWatermarkBinding;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditorBottomBar;
import ixvelio.app.remove.customview.EditorTopAppBar;

/** View binding of res/layout/activity_ai_hair.xml, written by hand. */
public final class AiHairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final EditorTopAppBar toolbar;
    @NonNull public final ZoomImageView imageView;
    @NonNull public final ImageView compareButton;
    @NonNull public final widgets.DimBar alphaSlider;
    @NonNull public final TextView selectButton;
    @NonNull public final EpoxyRecyclerView stylesRecyclerView;
    @NonNull public final TextView generateButton;
    @NonNull public final ixvelio.app.remove.customview.ProPresetBannerView unlockView;
    @NonNull public final EditorBottomBar bottomBar;
    @NonNull public final LayoutWatermarkBinding watermarkLayout;

    private AiHairBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // Every public field is filled here through find, so none of them is null once the
        // constructor returns.
        this.toolbar = find(rootView, R.id.toolbar);
        this.imageView = find(rootView, R.id.image_view);
        this.compareButton = find(rootView, R.id.compare_button);
        this.alphaSlider = find(rootView, R.id.alpha_slider);
        this.selectButton = find(rootView, R.id.select_button);
        this.stylesRecyclerView = find(rootView, R.id.styles_recycler_view);
        this.generateButton = find(rootView, R.id.generate_button);
        this.unlockView = find(rootView, R.id.unlock_view);
        this.bottomBar = find(rootView, R.id.bottom_bar);
        // The watermark is an included layout: its own binding is built from the found view, and
        // that binding is kept instead of the bare view.
        this.watermarkLayout = LayoutWatermarkBinding.bind(find(rootView, R.id.watermark_layout));
    }

    /**
     * Searches rootView's descendants for id. A miss throws NullPointerException carrying the
     * resource name, so the message names the absent view. The generic return is unchecked, so a
     * view of the wrong class fails with ClassCastException at the field that receives it.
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
    public static AiHairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiHairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that the inflater uses parent only for layout
        // params; the root is added by hand below. attachToParent set to true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ai_hair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiHairBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new AiHairBinding((ConstraintLayout) rootView);
    }
}
