/*
 * Wraps an inflated background menu whose root is a LinearLayout and holds its two Epoxy lists as
 * fields. Both inflate variants inflate without attaching, add the root to the parent when asked,
 * and hand it to bind. bind only casts the root and calls the constructor, which looks up every
 * view once.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding of res/layout/photo_collage_background_menu_view.xml, written by hand. */
public final class MineBexBackgroundMenuViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final EpoxyRecyclerView rvBgColor;
    @NonNull public final EpoxyRecyclerView rvBgImage;

    private MineBexBackgroundMenuViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup throws during construction if its id is absent, so a binding never holds a
        // null list; the first missing id in field order is the one reported.
        this.rvBgColor = find(rootView, R.id.rv_bg_color);
        this.rvBgImage = find(rootView, R.id.rv_bg_image);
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
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineBexBackgroundMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineBexBackgroundMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the parent build layout params for the root
        // without attaching it; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.photo_collage_background_menu_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineBexBackgroundMenuViewBinding bind(@NonNull View rootView) {
        return new MineBexBackgroundMenuViewBinding((LinearLayout) rootView);
    }
}
