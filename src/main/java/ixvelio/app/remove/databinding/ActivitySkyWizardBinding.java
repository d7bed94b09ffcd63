/*
 * Binds the sky wizard screen's layout to typed fields: the back button, the background list, the
 * done label, the image and the toolbar. inflate creates the layout detached, adds it to the
 * parent only when asked, and hands it to bind. bind finds all five children by id before building
 * the binding, and it throws at the first absent one with the full resource name. Because the root
 * is cast to ConstraintLayout, changing the layout's top element to another type breaks binding.
 */
package ixvelio.app.remove.databinding;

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
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_sky_wizard.xml (the sky wizard screen), written by hand. */
public final class ActivitySkyWizardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EpoxyRecyclerView backgroundList;

    @NonNull
    public final TextView done;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Reached only from bind, once every lookup has returned a view.
     */
    private ActivitySkyWizardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull EpoxyRecyclerView backgroundList, @NonNull TextView done, @NonNull ImageView imageView, @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.backgroundList = backgroundList;
        this.done = done;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySkyWizardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySkyWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is this layout's own. If attachToParent
        // is true, the parent must not be null.
        View root = inflater.inflate(R.layout.activity_sky_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySkyWizardBinding bind(@NonNull View rootView) {
        // The check order is back, background_list, done, image_view, toolbar. With both done and
        // toolbar absent, the exception names done, since id still holds it.
        int id;
        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            return missing(rootView, id);
        }
        id = R.id.background_list;
        EpoxyRecyclerView backgroundList = ViewBindings.findChildViewById(rootView, id);
        if (backgroundList == null) {
            return missing(rootView, id);
        }
        id = R.id.done;
        TextView done = ViewBindings.findChildViewById(rootView, id);
        if (done == null) {
            return missing(rootView, id);
        }
        id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            return missing(rootView, id);
        }
        id = R.id.toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        // Casts the root last, after all children are found, so a layout missing an id reports
        // that id rather than a cast failure.
        return new ActivitySkyWizardBinding((ConstraintLayout) rootView, back, backgroundList, done, imageView, toolbar);
    }

    /**
     * Throws the NullPointerException whose message ends in the package:id/name of the child not
     * found; it returns nothing.
     */
    private static ActivitySkyWizardBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
