/*
 * Binds the border stroke card and four edge thumbs of an adjustable border view whose merge
 * layout is inflated into a parent. inflate rejects a null parent, adds the layout's children to
 * it and binds parent. bind just calls the private constructor, which looks each view up through
 * find in the order stroke, top, left, right, bottom. The root stays a plain View, so no cast can
 * fail.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ixvelio.app.remove.R;

/** View binding of res/layout/mine_bex_adjustable_border_view.xml (a merge layout), written by hand. */
public final class MineBexAdjustableBorderViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull public final MaterialCardView adjustableBorderStroke;
    @NonNull public final ImageView thumbTop;
    @NonNull public final ImageView thumbLeft;
    @NonNull public final ImageView thumbRight;
    @NonNull public final ImageView thumbBottom;

    /**
     * A missing view aborts construction at the first absent id in field order; for example,
     * thumb_left is reported when both it and thumb_right are gone.
     */
    private MineBexAdjustableBorderViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.adjustableBorderStroke = find(rootView, R.id.adjustable_border_stroke);
        this.thumbTop = find(rootView, R.id.thumb_top);
        this.thumbLeft = find(rootView, R.id.thumb_left);
        this.thumbRight = find(rootView, R.id.thumb_right);
        this.thumbBottom = find(rootView, R.id.thumb_bottom);
    }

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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineBexAdjustableBorderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so this explicit check makes a null parent fail
        // with the message parent before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The children land inside parent, which becomes the root passed to bind.
        inflater.inflate(R.layout.mine_bex_adjustable_border_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MineBexAdjustableBorderViewBinding bind(@NonNull View rootView) {
        // All lookups, and any failure among them, happen in the constructor.
        return new MineBexAdjustableBorderViewBinding(rootView);
    }
}
