/*
 * Binds the video-enhance uploading screen: a title text, a progress text and an action text view
 * inside a ConstraintLayout. Here the lookups run inside the private constructor through the
 * generic find helper, which throws as soon as an id is absent. bind only casts the root and calls
 * the constructor. Both inflate overloads end in bind, so every path performs the same checks.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/fragment_enhance_video_uploading.xml, written by hand. */
public final class FragmentEnhanceVideoUploadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvProgress;
    @NonNull public final TextView btnAction;

    private FragmentEnhanceVideoUploadingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // Fields are filled in declaration order, so the first absent view among tv_title,
        // tv_progress and btn_action is the one reported; the constructor then aborts and no
        // binding exists.
        this.tvTitle = find(rootView, R.id.tv_title);
        this.tvProgress = find(rootView, R.id.tv_progress);
        this.btnAction = find(rootView, R.id.btn_action);
    }

    /**
     * T is inferred from the field being assigned. Because the cast is unchecked, a view with the
     * right id but a different class fails with ClassCastException at the assignment, not with the
     * missing-view message.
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
    public static FragmentEnhanceVideoUploadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnhanceVideoUploadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here; the root is added to it below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_enhance_video_uploading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnhanceVideoUploadingBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all children exist.
        return new FragmentEnhanceVideoUploadingBinding((ConstraintLayout) rootView);
    }
}
