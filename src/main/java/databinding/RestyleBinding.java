/*
 * Binds the restyle screen. bind and both inflate overloads end in a private constructor that
 * receives the ConstraintLayout root and resolves eight child views by id through one helper that
 * throws on a miss. Each field is final and looked up once, so a binding either holds all eight
 * views or is never created. The public constructor with many parameters also delegates to the
 * private one, so its fields come from rootView.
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
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.otaliastudios.zoom.ZoomImageView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditorBottomBar;

/** View binding of res/layout/activity_restyle.xml, written by hand. */
public final class RestyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * findChildViewById searches only the root's children and their subtrees, so content_layout
     * must be a descendant; an id set on the root itself would count as missing.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ImageView btnBack;
    @NonNull public final ZoomImageView zoomImageView;
    @NonNull public final View overlay;
    @NonNull public final EpoxyRecyclerView rvStyles;
    @NonNull public final EditorBottomBar bottomBar;
    @NonNull public final ImageView btnCompare;
    @NonNull public final FrameLayout loadingView;

    /**
     * Ids are resolved in declaration order, so with several absent the exception names the first,
     * e.g. content_layout before btn_back.
     */
    private RestyleBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.contentLayout = find(rootView, R.id.content_layout);
        this.btnBack = find(rootView, R.id.btn_back);
        this.zoomImageView = find(rootView, R.id.zoom_image_view);
        this.overlay = find(rootView, R.id.overlay);
        this.rvStyles = find(rootView, R.id.rv_styles);
        this.bottomBar = find(rootView, R.id.bottom_bar);
        this.btnCompare = find(rootView, R.id.btn_compare);
        this.loadingView = find(rootView, R.id.loading_view);
    }

    /**
     * T comes from the assigned field, so a view of the wrong class passes here and fails with
     * ClassCastException at the assignment in the constructor.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    /** The shrunk factory's form: the views it found, in its order; the fields are bound from the same root. */
    public RestyleBinding(@NonNull ConstraintLayout rootView, @NonNull View blockView, @NonNull View bottomBar,
            @NonNull View btnCompare, @NonNull View imgBack, @NonNull View rvStyles, @NonNull View vHeader,
            @NonNull View vSnapPad, @NonNull View zoomLayout) {
        // Throws just as bind does when rootView lacks any of the eight ids, regardless of the
        // other arguments.
        this(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToRoot false keeps the returned view the
        // layout root.
        View root = inflater.inflate(R.layout.activity_restyle, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        // The root is already in parent by the time a missing view throws.
        return bind(root);
    }

    @NonNull
    public static RestyleBinding bind(@NonNull View rootView) {
        // Casts first, so a root of another type throws ClassCastException before any lookup.
        return new RestyleBinding((ConstraintLayout) rootView);
    }
}
