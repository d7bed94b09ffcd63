/*
 * Inflates and binds the alert dialog layout. The inflate overloads build the view tree and pass
 * its root to bind, which looks up the title, the message and both buttons with their frame
 * groups, then wraps them with the root LinearLayout. A missing view stops binding with a
 * NullPointerException that names that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/alert_dialog_layout.xml. */
public final class AlertDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alertMessage;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final FrameLayout negativeGroup;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final FrameLayout positiveGroup;

    private AlertDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMessage,
            @NonNull TextView alertTitle, @NonNull TextView negativeButton, @NonNull FrameLayout negativeGroup,
            @NonNull TextView positiveButton, @NonNull FrameLayout positiveGroup) {
        this.rootView = rootView;
        this.alertMessage = alertMessage;
        this.alertTitle = alertTitle;
        this.negativeButton = negativeButton;
        this.negativeGroup = negativeGroup;
        this.positiveButton = positiveButton;
        this.positiveGroup = positiveGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree; with no parent, the layout's root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so a parent can still supply layout params;
        // the root is added below only when asked, and attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in field order and id always holds the last id tried, so on a miss the
        // exception names the first absent view; for example, a tree that lacks alertTitle stops
        // at the second check and reports R.id.alertTitle's resource name.
        int id = R.id.alertMessage;
        TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
        if (alertMessage != null) {
            id = R.id.alertTitle;
            TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle != null) {
                id = R.id.negativeButton;
                TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
                if (negativeButton != null) {
                    id = R.id.negativeGroup;
                    FrameLayout negativeGroup = ViewBindings.findChildViewById(rootView, id);
                    if (negativeGroup != null) {
                        id = R.id.positiveButton;
                        TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
                        if (positiveButton != null) {
                            id = R.id.positiveGroup;
                            FrameLayout positiveGroup = ViewBindings.findChildViewById(rootView, id);
                            if (positiveGroup != null) {
                                // The cast requires the bound root to be a LinearLayout; any other
                                // root type throws ClassCastException.
                                return new AlertDialogLayoutBinding((LinearLayout) rootView, alertMessage, alertTitle,
                                        negativeButton, negativeGroup, positiveButton, positiveGroup);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
