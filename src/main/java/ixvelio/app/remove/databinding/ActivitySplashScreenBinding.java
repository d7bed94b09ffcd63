/*
 * Binds the splash screen's layout, a background image and a loading spinner, to typed fields. The
 * inflate and bind path is the same as in the other bindings. bind nests the two lookups and has a
 * single throw for either failure.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_splash_screen.xml. */
public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ProgressBar loading;

    /**
     * Private; bind builds it only once both children are found.
     */
    private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
            @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.background = background;
        this.loading = loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the binding keeps the layout's own root; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // id holds the id tried last. It stays background if the background is absent and becomes
        // loading once the background is found, so the shared throw below names whichever id
        // failed.
        int id = R.id.background;
        ImageView background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                return new ActivitySplashScreenBinding((ConstraintLayout) rootView, background, loading);
            }
        }
        // Reached only when a lookup returned null; for a layout with a background but no loading
        // view, the message names the loading id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
