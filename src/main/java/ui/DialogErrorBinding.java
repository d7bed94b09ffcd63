/*
 * Wraps an inflated dialog_error layout, exposing its action button, icon, message and title views
 * as fields. Both inflate overloads funnel into bind, which checks the four ids in a fixed order
 * (btnAction, imgIcon, tvMessage, tvTitle) and constructs the binding only after all are found, so
 * no field is ever null. The first absent view stops the search and throws.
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

/** View binding of res/layout/dialog_error.xml. */
public final class DialogErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction, @NonNull ImageView imgIcon,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.imgIcon = imgIcon;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; parent only supplies layout params here.
        // The addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorBinding bind(@NonNull View rootView) {
        int id = R.id.btnAction;
        TextView btnAction = ViewBindings.findChildViewById(rootView, id);
        if (btnAction != null) {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon != null) {
                id = R.id.tvMessage;
                TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new DialogErrorBinding((LinearLayout) rootView, btnAction, imgIcon, tvMessage, tvTitle);
                    }
                }
            }
        }
        // Because id is reassigned before each lookup, it names the view that was missing. With
        // btnAction and imgIcon present but tvMessage absent, the message ends in id/tvMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
