/*
 * Builds typed references to the profile-photo screen's views, so callers use fields instead of id
 * lookups. Both inflate overloads end in bind, which casts the root to ConstraintLayout and passes
 * it to the private constructor. The constructor fills each field through find, so a binding is
 * only returned when every listed view was found.
 */
package app.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditorBottomBar;

/** View binding of res/layout/activity_profile_photo.xml, written by hand. */
public final class ProfilePhotoBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; the cast in bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final FrameLayout header;
    @NonNull public final ImageView backButton;
    @NonNull public final ConstraintLayout photoFrame;
    @NonNull public final MaterialCardView photoCard;
    @NonNull public final ImageView photoImage;
    @NonNull public final MaterialCardView colorCard;
    @NonNull public final LinearLayout retryLayout;
    @NonNull public final TextView retryButton;
    @NonNull public final EpoxyRecyclerView colorList;
    @NonNull public final EpoxyRecyclerView ratioList;
    @NonNull public final EditorBottomBar bottomBar;

    /**
     * Lookups run in field order, so when several ids are missing the exception names the first
     * one, and a half-filled binding never escapes.
     */
    private ProfilePhotoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.header = find(rootView, R.id.header);
        this.backButton = find(rootView, R.id.back_button);
        this.photoFrame = find(rootView, R.id.photo_frame);
        this.photoCard = find(rootView, R.id.photo_card);
        this.photoImage = find(rootView, R.id.photo_image);
        this.colorCard = find(rootView, R.id.color_card);
        this.retryLayout = find(rootView, R.id.retry_layout);
        this.retryButton = find(rootView, R.id.retry_button);
        this.colorList = find(rootView, R.id.color_list);
        this.ratioList = find(rootView, R.id.ratio_list);
        this.bottomBar = find(rootView, R.id.bottom_bar);
    }

    /**
     * Searches the root's descendants for the id, and the caller's field type picks T. A view of
     * another class fails at that assignment with ClassCastException, and a missing view becomes a
     * NullPointerException carrying the id's resource name.
     */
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with false lets the inflater build layout params for that parent
        // without attaching the root; the attach is done by hand below. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_profile_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePhotoBinding bind(@NonNull View rootView) {
        // Works on a view inflated elsewhere from the same layout; a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new ProfilePhotoBinding((ConstraintLayout) rootView);
    }
}
