/*
 * Binds the video editor screen: a ConstraintLayout root and five child views found by id in the
 * private constructor. The first id that is not found throws a NullPointerException carrying its
 * resource name. There are two ways in. One is inflate, then bind, then the private constructor.
 * The other is the public six-argument constructor, which casts its root and reaches the same
 * lookups. Either way, the fields come only from searching the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView;
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;

/** View binding of res/layout/activity_video_editor.xml, written by hand. */
public final class VideoEditorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final TextView chooseVideoBtn;
    @NonNull public final FrameLayout videoPlayerView;
    @NonNull public final VideoTrimmerView videoTrimmerView;
    @NonNull public final QualitySelectionView qualityView;
    @NonNull public final TextView enhanceBtn;

    private VideoEditorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.chooseVideoBtn = find(rootView, R.id.choose_video_btn);
        this.videoPlayerView = find(rootView, R.id.video_player_view);
        this.videoTrimmerView = find(rootView, R.id.video_trimmer_view);
        this.qualityView = find(rootView, R.id.quality_view);
        this.enhanceBtn = find(rootView, R.id.enhance_btn);
    }

    /**
     * The result is returned unchecked against T; a wrong view class shows up as
     * ClassCastException where the constructor assigns the field.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    /** The shrunk factory's form: the root and the views it found, in its order; the fields are bound from the same root. */
    public VideoEditorBinding(@NonNull android.view.ViewGroup rootView, @NonNull View actionButton, @NonNull View icClose,
            @NonNull View qualityOption, @NonNull View toolbar, @NonNull View videoTrimView) {
        // The five view arguments are neither read nor stored. A root that is not a
        // ConstraintLayout throws ClassCastException here before any lookup runs.
        this((ConstraintLayout) (View) rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added below, so root is always the layout's own root and never
        // the parent.
        View root = inflater.inflate(R.layout.activity_video_editor, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoEditorBinding bind(@NonNull View rootView) {
        // The cast fails for any root that is not a ConstraintLayout. Otherwise the constructor
        // performs all five lookups.
        return new VideoEditorBinding((ConstraintLayout) rootView);
    }
}
