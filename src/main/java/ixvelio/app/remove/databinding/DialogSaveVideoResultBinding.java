/*
 * Binds the save-video result dialog: close button, result image, share text, a plain view and a
 * home row, all under a ConstraintLayout root. The lookups run inside the constructor through
 * find, so bind only casts the root and constructs. The first missing view aborts construction
 * with its resource name.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_save_video_result.xml, written by hand. */
public final class DialogSaveVideoResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final ImageView btnClose;
    @NonNull public final ImageView imgResult;
    @NonNull public final TextView tvShare;
    @NonNull public final View vNew;
    @NonNull public final LinearLayout layoutHome;

    private DialogSaveVideoResultBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // Fields are filled in this order, so when several ids are absent the exception names the
        // first missing one among btn_close, img_result, tv_share, v_new and layout_home.
        this.btnClose = find(rootView, R.id.btn_close);
        this.imgResult = find(rootView, R.id.img_result);
        this.tvShare = find(rootView, R.id.tv_share);
        this.vNew = find(rootView, R.id.v_new);
        this.layoutHome = find(rootView, R.id.layout_home);
    }

    /**
     * T is inferred from the field being assigned, and Java casts the result there. A view with
     * the right id but another class therefore fails with ClassCastException rather than this
     * NullPointerException.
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
    public static DialogSaveVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveVideoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind needs. If
        // attachToParent is true with a null parent, the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_save_video_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveVideoResultBinding bind(@NonNull View rootView) {
        // The ConstraintLayout cast happens before the constructor runs any lookup, so a wrong
        // root type fails first.
        return new DialogSaveVideoResultBinding((ConstraintLayout) rootView);
    }
}
