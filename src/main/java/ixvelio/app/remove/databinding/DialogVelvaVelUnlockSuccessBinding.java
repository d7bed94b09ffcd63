/*
 * Binds the unlock-success dialog's single button under a LinearLayout root. inflate builds the
 * root without attaching it, attaches it only when asked, and passes it to bind.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_velva_vel_unlock_success.xml. */
public final class DialogVelvaVelUnlockSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonOk;

    private DialogVelvaVelUnlockSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVelvaVelUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-derived layout parameters
        // while leaving the returned view as the layout's own root. A null parent together with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_velva_vel_unlock_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVelvaVelUnlockSuccessBinding bind(@NonNull View rootView) {
        // With only one lookup, the error path can name just buttonOk. The LinearLayout cast below
        // is reached only after that button is found.
        int id = R.id.buttonOk;
        Button buttonOk = ViewBindings.findChildViewById(rootView, id);
        if (buttonOk != null) {
            return new DialogVelvaVelUnlockSuccessBinding((LinearLayout) rootView, buttonOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
