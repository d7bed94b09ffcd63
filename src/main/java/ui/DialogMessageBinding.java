/*
 * Wraps an inflated dialog_message layout with typed fields for its icon, title, message and
 * positive and negative buttons. Either inflate overload inflates the layout and calls bind. bind
 * resolves the five views in declaration order and constructs the binding only if every lookup
 * succeeds; otherwise it throws, naming the first absent view. The constructor is private and only
 * bind calls it, so bind is the one route to an instance.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_message.xml. */
public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final TextView btnNegative;

    private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon, @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull TextView btnPositive, @NonNull TextView btnNegative) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; parent only shapes its layout params. The
        // root is added to parent via addView below when attachToParent is set, which needs parent
        // non-null.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id left on the view just
        // searched for. Only a full pass reaches the return.
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.btnPositive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }
            id = R.id.btnNegative;
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout for this cast to succeed.
            return new DialogMessageBinding((LinearLayout) rootView, imgIcon, tvTitle, tvMessage, btnPositive, btnNegative);
        }
        // For example, if imgIcon, tvTitle and tvMessage are found but btnPositive is missing, id
        // is left as R.id.btnPositive. The message then ends in id/btnPositive, and btnNegative is
        // never looked up.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
