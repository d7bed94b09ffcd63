/*
 * Binds the outline sub-menu: a top bar, a scroll container, rvColor and two SnapSlider fields.
 * Inflation puts the layout's children directly into the given parent, so the parent becomes the
 * root passed to bind. bind checks each ID in a fixed order and throws on the first absent one.
 * view_top is not kept as a plain view but wrapped by EditorSubMenuTopBinding.bind, which checks
 * the top bar's own children as well.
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

/** View binding of res/layout/editor_sub_menu_outline.xml. */
public final class EditorSubMenuOutlineBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    /**
     * Nested binding for the view found under view_top; the top bar's own views are reached
     * through this field rather than through this class.
     */
    @NonNull
    public final databinding.EditorSubMenuTopBinding viewTop;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rvColor;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderSize;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderBlur;

    private EditorSubMenuOutlineBinding(@NonNull android.view.View rootView, @NonNull databinding.EditorSubMenuTopBinding viewTop, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rvColor, @NonNull ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderSize, @NonNull ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderBlur) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.scrollView = scrollView;
        this.rvColor = rvColor;
        this.sliderSize = sliderSize;
        this.sliderBlur = sliderBlur;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuOutlineBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails with the short message "parent" before the inflater runs, since the children need
        // a parent to be added to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_sub_menu_outline, parent);
        return bind(parent);
    }

    @NonNull
    public static EditorSubMenuOutlineBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.view_top;
        View viewTopView = ViewBindings.findChildViewById(rootView, id);
        if (viewTopView == null) {
            return missing(rootView, id);
        }
        // The top bar's four children are checked inside this call. A layout that has view_top but
        // lacks tv_done throws here with tv_done's name before scroll_view is even looked up.
        databinding.EditorSubMenuTopBinding viewTop = databinding.EditorSubMenuTopBinding.bind(viewTopView);
        id = R.id.scroll_view;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = R.id.rv_color;
        com.airbnb.epoxy.EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
        if (rvColor == null) {
            return missing(rootView, id);
        }
        id = R.id.slider_size;
        ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderSize = ViewBindings.findChildViewById(rootView, id);
        if (sliderSize == null) {
            return missing(rootView, id);
        }
        id = R.id.slider_blur;
        ixvelio.app.remove.melvovan.customview.slider.SnapSlider sliderBlur = ViewBindings.findChildViewById(rootView, id);
        if (sliderBlur == null) {
            return missing(rootView, id);
        }
        // Reached only after all five lookups have succeeded; the cast changes nothing, since
        // rootView is already a View.
        return new EditorSubMenuOutlineBinding((android.view.View) rootView, viewTop, scrollView, rvColor, sliderSize, sliderBlur);
    }

    private static EditorSubMenuOutlineBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
