/*
 * Binds the transform sub-menu: three LinearLayout rows (transformFlipHorizontal,
 * transformFlipVertical, transform90), the shared top bar and a scroll container. Unlike the
 * outline and shadow bindings, inflate builds a standalone tree and may attach it afterward, so
 * getRoot returns the layout's own root. bind checks the three rows first, then view_top (handing
 * it to EditorSubMenuTopBinding.bind), then scroll_view, and throws through missing at the first
 * gap.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_sub_menu_transform.xml. */
public final class EditorSubMenuTransformBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout transformFlipHorizontal;

    @NonNull
    public final LinearLayout transformFlipVertical;

    @NonNull
    public final LinearLayout transform90;

    /**
     * Built from the view under view_top, so its four inner views have already been checked by the
     * time this binding exists.
     */
    @NonNull
    public final EditorSubMenuTopBinding viewTop;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    private EditorSubMenuTransformBinding(@NonNull View rootView, @NonNull LinearLayout transformFlipHorizontal, @NonNull LinearLayout transformFlipVertical, @NonNull LinearLayout transform90, @NonNull EditorSubMenuTopBinding viewTop, @NonNull androidx.core.widget.NestedScrollView scrollView) {
        this.rootView = rootView;
        this.transformFlipHorizontal = transformFlipHorizontal;
        this.transformFlipVertical = transformFlipVertical;
        this.transform90 = transform90;
        this.viewTop = viewTop;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuTransformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorSubMenuTransformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the layout's root as the bind target; attaching here with a
        // parent would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.editor_sub_menu_transform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorSubMenuTransformBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.transform_flip_horizontal;
        LinearLayout transformFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
        if (transformFlipHorizontal == null) {
            return missing(rootView, id);
        }
        id = R.id.transform_flip_vertical;
        LinearLayout transformFlipVertical = ViewBindings.findChildViewById(rootView, id);
        if (transformFlipVertical == null) {
            return missing(rootView, id);
        }
        id = R.id.transform_90;
        LinearLayout transform90 = ViewBindings.findChildViewById(rootView, id);
        if (transform90 == null) {
            return missing(rootView, id);
        }
        id = R.id.view_top;
        // A missing row is reported before any top-bar problem, because the rows are looked up
        // first. A top bar lacking tv_title throws from the nested bind on the next line.
        View viewTopRoot = ViewBindings.findChildViewById(rootView, id);
        if (viewTopRoot == null) {
            return missing(rootView, id);
        }
        EditorSubMenuTopBinding viewTop = EditorSubMenuTopBinding.bind(viewTopRoot);
        id = R.id.scroll_view;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        // Reached only after all five lookups succeed; the cast to View is a no-op.
        return new EditorSubMenuTransformBinding((View) rootView, transformFlipHorizontal, transformFlipVertical, transform90, viewTop, scrollView);
    }

    private static EditorSubMenuTransformBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
