/*
 * Wraps the remove-background screen's root, a FrameLayout, with no child views to look up.
 * inflate and bind follow the same detached-inflate-then-bind path as the other bindings.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_remove_background.xml (RemoveBackgroundActivity), written by hand. */
public final class ActivityRemoveBackgroundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityRemoveBackgroundBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_remove_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemoveBackgroundBinding bind(@NonNull View rootView) {
        // No child lookup exists here to fail on a null root, and casting null succeeds in Java,
        // so this check is all that keeps a binding from holding a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityRemoveBackgroundBinding((FrameLayout) rootView);
    }
}
