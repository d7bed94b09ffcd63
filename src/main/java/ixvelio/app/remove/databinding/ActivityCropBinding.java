/*
 * Binds the crop screen's layout to typed fields. inflate loads activity_crop without attaching
 * it, adds it to the parent on request, and passes it to bind. bind finds each of the five
 * required children by id and hands them to the private constructor. If any child is absent,
 * binding fails with a NullPointerException that names the missing resource, so a layout edit that
 * drops or renames one of these ids fails when the screen is built. The root must be a
 * ConstraintLayout, or the final cast throws a ClassCastException.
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
import com.canhub.cropper.CropImageView;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_crop.xml (the crop screen), written by hand. */
public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final EpoxyRecyclerView cropMenu;

    @NonNull
    public final TextView done;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Private, so every instance comes from bind, which has already found each child.
     */
    private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull CropImageView cropImageView, @NonNull EpoxyRecyclerView cropMenu, @NonNull TextView done, @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.cropImageView = cropImageView;
        this.cropMenu = cropMenu;
        this.done = done;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a root that has no parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root and not the parent;
        // attaching is then done by hand, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that missing reports the one that failed: a
        // layout without crop_menu throws naming crop_menu, even though back and crop_image_view
        // were found.
        int id;
        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            return missing(rootView, id);
        }
        id = R.id.crop_image_view;
        CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
        if (cropImageView == null) {
            return missing(rootView, id);
        }
        id = R.id.crop_menu;
        EpoxyRecyclerView cropMenu = ViewBindings.findChildViewById(rootView, id);
        if (cropMenu == null) {
            return missing(rootView, id);
        }
        id = R.id.done;
        TextView done = ViewBindings.findChildViewById(rootView, id);
        if (done == null) {
            return missing(rootView, id);
        }
        id = R.id.toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        return new ActivityCropBinding((ConstraintLayout) rootView, back, cropImageView, cropMenu, done, toolbar);
    }

    /**
     * Declared to return the binding only so callers can write return missing(...); it always
     * throws. getResourceName gives the full package:id/name form.
     */
    private static ActivityCropBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
