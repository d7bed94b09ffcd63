/*
 * Wraps an inflated dialog_info layout, giving typed access to its title and three text buttons.
 * inflate builds the view tree and passes it to bind. bind resolves tvTitle, btnFirst, btnSecond
 * and btnThird in that order and returns a binding only when all four are present, so callers can
 * use every field without null checks.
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

/** View binding of res/layout/dialog_info.xml. */
public final class DialogInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView btnFirst;

    @NonNull
    public final TextView btnSecond;

    @NonNull
    public final TextView btnThird;

    private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView btnFirst, @NonNull TextView btnSecond, @NonNull TextView btnThird) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout's own root rather than
        // parent. When attachToParent is set, the root is added below instead, which fails if
        // parent is null.
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block with id still set to the id just
        // tried, skipping the return. Control therefore reaches the throw only with that id.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.btnFirst;
            TextView btnFirst = ViewBindings.findChildViewById(rootView, id);
            if (btnFirst == null) {
                break missingId;
            }
            id = R.id.btnSecond;
            TextView btnSecond = ViewBindings.findChildViewById(rootView, id);
            if (btnSecond == null) {
                break missingId;
            }
            id = R.id.btnThird;
            TextView btnThird = ViewBindings.findChildViewById(rootView, id);
            if (btnThird == null) {
                break missingId;
            }
            return new DialogInfoBinding((LinearLayout) rootView, tvTitle, btnFirst, btnSecond, btnThird);
        }
        // getResourceName turns the int id into a readable package:id/entry name; for example, a
        // layout missing btnThird is reported as id/btnThird.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
