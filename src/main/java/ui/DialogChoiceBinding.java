/*
 * Wraps an inflated dialog_choice layout so callers reach its two text buttons through fields.
 * inflate creates the view tree and hands it to bind, which looks up each button by id and builds
 * the binding only when both exist. A binding therefore never holds a null view, and a layout
 * lacking a button fails at bind time with the missing id's name.
 */
package ui;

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

/** View binding of res/layout/dialog_choice.xml. */
public final class DialogChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnFirst;

    @NonNull
    public final TextView btnSecond;

    private DialogChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFirst, @NonNull TextView btnSecond) {
        this.rootView = rootView;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot stays false lets the root's layout params be read
        // against parent without adding it. Attaching is done below, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoiceBinding bind(@NonNull View rootView) {
        int id = R.id.btnFirst;
        TextView btnFirst = ViewBindings.findChildViewById(rootView, id);
        if (btnFirst != null) {
            id = R.id.btnSecond;
            TextView btnSecond = ViewBindings.findChildViewById(rootView, id);
            if (btnSecond != null) {
                return new DialogChoiceBinding((LinearLayout) rootView, btnFirst, btnSecond);
            }
        }
        // id still holds the last id tried, so the message names the first missing view. For
        // example, if only btnFirst was found, the message ends in id/btnSecond.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
