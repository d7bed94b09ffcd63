/*
 * Binds a result screen made of a FrameLayout holding a media3 PlayerView, a thumbnail background
 * view and a preview image. The inflate methods load fragment_anime_video_result and pass the root
 * to bind, which casts it to FrameLayout and calls the private constructor. The constructor
 * resolves video_view, thumbnail_background and preview_image in that order through find, so a
 * binding exists only if all three are present.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/fragment_anime_video_result.xml, written by hand. */
public final class FragmentQualeDorResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull public final PlayerView videoView;
    /**
     * Typed as plain View, so any view class carrying this id is accepted.
     */
    @NonNull public final View thumbnailBackground;
    @NonNull public final ImageView previewImage;

    private FragmentQualeDorResultBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.videoView = find(rootView, R.id.video_view);
        this.thumbnailBackground = find(rootView, R.id.thumbnail_background);
        this.previewImage = find(rootView, R.id.preview_image);
    }

    /**
     * Shared lookup that turns a null result into a NullPointerException naming the resource, for
     * example ixvelio.app.remove:id/preview_image when only that image is missing.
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
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQualeDorResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQualeDorResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent while leaving the view detached; only
        // attachToParent adds it.
        View root = inflater.inflate(R.layout.fragment_anime_video_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQualeDorResultBinding bind(@NonNull View rootView) {
        // The root type is checked first: a root that is not a FrameLayout throws
        // ClassCastException before find runs.
        return new FragmentQualeDorResultBinding((FrameLayout) rootView);
    }
}
