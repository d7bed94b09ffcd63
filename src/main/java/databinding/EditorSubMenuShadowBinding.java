/*
 * Binds the shadow sub-menu: a nested top bar, a scroll container, four ImageView icons, rvColor
 * and four SnapSlider fields. inflate adds the layout's children straight into the supplied parent
 * and binds from that parent, so getRoot returns the caller's own container. bind looks up the
 * eleven IDs one after another, wrapping view_top in EditorSubMenuTopBinding, and gives up at the
 * first miss through missing, which always throws. A binding is constructed only once every
 * required view exists, so all eleven public fields are non-null for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_sub_menu_shadow.xml. */
public final class EditorSubMenuShadowBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    /**
     * Wraps the view found under view_top; its ivIcon, tvTitle, switchEnable and tvDone are
     * reached through this nested binding.
     */
    @NonNull
    public final databinding.EditorSubMenuTopBinding viewTop;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.ImageView icShadowBelow;

    @NonNull
    public final android.widget.ImageView icShadowRight;

    @NonNull
    public final android.widget.ImageView icShadowBelowRight;

    @NonNull
    public final android.widget.ImageView icShadowBelowLeft;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rvColor;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderIntensity;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderBlur;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderDistance;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderDirection;

    /**
     * Private, so instances come only from bind, after each argument has been looked up and
     * checked.
     */
    private EditorSubMenuShadowBinding(@NonNull android.view.View rootView, @NonNull databinding.EditorSubMenuTopBinding viewTop, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.ImageView icShadowBelow, @NonNull android.widget.ImageView icShadowRight, @NonNull android.widget.ImageView icShadowBelowRight, @NonNull android.widget.ImageView icShadowBelowLeft, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rvColor, @NonNull ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderIntensity, @NonNull ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderBlur, @NonNull ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderDistance, @NonNull ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderDirection) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.scrollView = scrollView;
        this.icShadowBelow = icShadowBelow;
        this.icShadowRight = icShadowRight;
        this.icShadowBelowRight = icShadowBelowRight;
        this.icShadowBelowLeft = icShadowBelowLeft;
        this.rvColor = rvColor;
        this.sliderIntensity = sliderIntensity;
        this.sliderBlur = sliderBlur;
        this.sliderDistance = sliderDistance;
        this.sliderDirection = sliderDirection;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuShadowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation alone does not stop a null, so a null parent is caught here with the
        // message "parent" rather than failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this overload attaches the inflated children to it, which is why
        // parent, not the inflater's return value, goes to bind.
        inflater.inflate(R.layout.editor_sub_menu_shadow, parent);
        return bind(parent);
    }

    @NonNull
    public static EditorSubMenuShadowBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.view_top;
        View viewTopView = ViewBindings.findChildViewById(rootView, id);
        if (viewTopView == null) {
            return missing(rootView, id);
        }
        // If any of the top bar's four required children is missing, this call throws, so a fault
        // inside view_top is reported before scroll_view or any icon is checked.
        databinding.EditorSubMenuTopBinding viewTop = databinding.EditorSubMenuTopBinding.bind(viewTopView);
        id = R.id.scroll_view;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        // The four icon lookups run in declaration order. If both ic_shadow_right and
        // ic_shadow_below_left were absent, only ic_shadow_right would be named in the exception.
        id = R.id.ic_shadow_below;
        android.widget.ImageView icShadowBelow = ViewBindings.findChildViewById(rootView, id);
        if (icShadowBelow == null) {
            return missing(rootView, id);
        }
        id = R.id.ic_shadow_right;
        android.widget.ImageView icShadowRight = ViewBindings.findChildViewById(rootView, id);
        if (icShadowRight == null) {
            return missing(rootView, id);
        }
        id = R.id.ic_shadow_below_right;
        android.widget.ImageView icShadowBelowRight = ViewBindings.findChildViewById(rootView, id);
        if (icShadowBelowRight == null) {
            return missing(rootView, id);
        }
        id = R.id.ic_shadow_below_left;
        android.widget.ImageView icShadowBelowLeft = ViewBindings.findChildViewById(rootView, id);
        if (icShadowBelowLeft == null) {
            return missing(rootView, id);
        }
        id = R.id.rv_color;
        com.airbnb.epoxy.EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
        if (rvColor == null) {
            return missing(rootView, id);
        }
        // The four sliders follow rv_color, in the same order as the fields. Each found view is
        // assigned to a SnapSlider variable, so the layout must use that class under these IDs.
        id = R.id.slider_intensity;
        ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderIntensity = ViewBindings.findChildViewById(rootView, id);
        if (sliderIntensity == null) {
            return missing(rootView, id);
        }
        id = R.id.slider_blur;
        ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderBlur = ViewBindings.findChildViewById(rootView, id);
        if (sliderBlur == null) {
            return missing(rootView, id);
        }
        id = R.id.slider_distance;
        ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderDistance = ViewBindings.findChildViewById(rootView, id);
        if (sliderDistance == null) {
            return missing(rootView, id);
        }
        id = R.id.slider_direction;
        ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderDirection = ViewBindings.findChildViewById(rootView, id);
        if (sliderDirection == null) {
            return missing(rootView, id);
        }
        return new EditorSubMenuShadowBinding((android.view.View) rootView, viewTop, scrollView, icShadowBelow, icShadowRight, icShadowBelowRight, icShadowBelowLeft, rvColor, sliderIntensity, sliderBlur, sliderDistance, sliderDirection);
    }

    private static EditorSubMenuShadowBinding missing(View rootView, int id) {
        // Converts the numeric ID into its full resource name so the message names the view, then
        // throws. The declared return type only lets callers write return missing(...).
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
