/*
 * Inflates and binds the video update permission sheet. inflate builds the tree and hands its root
 * to bind, which finds the two option texts and wraps them with the root LinearLayout, throwing a
 * NullPointerException that names the first missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/bottom_sheet_video_update_permission.xml. */
public final class BottomSheetVideoUpdatePermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView selectMorePhoto;

    @NonNull
    public final TextView updatePermission;

    private BottomSheetVideoUpdatePermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView selectMorePhoto, @NonNull TextView updatePermission) {
        this.rootView = rootView;
        this.selectMorePhoto = selectMorePhoto;
        this.updatePermission = updatePermission;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVideoUpdatePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, the same as calling the full overload with null and
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetVideoUpdatePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so a given parent can still supply layout params; the add
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_video_update_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetVideoUpdatePermissionBinding bind(@NonNull View rootView) {
        // The starting 0 only satisfies definite assignment; each break below follows a fresh
        // assignment, so the message never uses it.
        int id = 0;
        // A break out of the labeled block skips the return and falls through to the error; a
        // missing updatePermission, for example, breaks with id set to R.id.updatePermission.
        missingId: {
            id = R.id.selectMorePhoto;
            TextView selectMorePhoto = ViewBindings.findChildViewById(rootView, id);
            if (selectMorePhoto == null) {
                break missingId;
            }
            id = R.id.updatePermission;
            TextView updatePermission = ViewBindings.findChildViewById(rootView, id);
            if (updatePermission == null) {
                break missingId;
            }
            return new BottomSheetVideoUpdatePermissionBinding((LinearLayout) rootView, selectMorePhoto, updatePermission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
