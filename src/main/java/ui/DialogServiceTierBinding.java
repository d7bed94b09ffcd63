/*
 * Wraps an inflated dialog_service_tier layout, exposing a close ImageView and two option
 * TextViews. The inflate overloads create the tree and call bind. bind maps the layout's
 * snake_case ids (btn_close, btn_first_option, btn_second_option) to the camelCase fields and
 * returns a binding only when all three views exist, so every field is non-null.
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

/** View binding of res/layout/dialog_service_tier.xml, written by hand. */
public final class DialogServiceTierBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnFirstOption;

    @NonNull
    public final TextView btnSecondOption;

    private DialogServiceTierBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnFirstOption, @NonNull TextView btnSecondOption) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFirstOption = btnFirstOption;
        this.btnSecondOption = btnSecondOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogServiceTierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServiceTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root. The root is added
        // to parent below only if attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_service_tier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServiceTierBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id still on that view's id, so the code after the
        // block knows which view was missing.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_first_option;
            TextView btnFirstOption = ViewBindings.findChildViewById(rootView, id);
            if (btnFirstOption == null) {
                break missingId;
            }
            id = R.id.btn_second_option;
            TextView btnSecondOption = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondOption == null) {
                break missingId;
            }
            return new DialogServiceTierBinding((LinearLayout) rootView, btnClose, btnFirstOption, btnSecondOption);
        }
        // For a layout without btn_second_option, id is R.id.btn_second_option and the thrown
        // message ends in id/btn_second_option.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
