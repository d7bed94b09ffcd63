/*
 * Wraps the layout_watermark tree: a FrameLayout root and the single watermark ImageView inside
 * it. inflate creates the tree and may attach it, and bind casts the root. The private constructor
 * then looks up watermark by id, throwing a NullPointerException that names the id if the view is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/layout_watermark.xml, written by hand. */
public final class LayoutWatermarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull public final ImageView watermark;

    private LayoutWatermarkBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.watermark = find(rootView, R.id.watermark);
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
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled here rather than by the inflater, which only uses parent for layout
        // params. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWatermarkBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of another class gives ClassCastException
        // rather than the missing-view message.
        return new LayoutWatermarkBinding((FrameLayout) rootView);
    }
}
