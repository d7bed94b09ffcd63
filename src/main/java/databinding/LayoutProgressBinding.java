/*
 * Wraps the layout_progress tree, a FrameLayout root holding one ProgressBar. inflate builds the
 * tree, bind casts the root, and the constructor finds progress_bar. If that view is absent, it
 * throws a NullPointerException with the id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/layout_progress.xml, written by hand. */
public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull public final ProgressBar progressBar;

    private LayoutProgressBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.progressBar = find(rootView, R.id.progress_bar);
    }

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
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false takes layout params from parent and leaves
        // the add to the next line. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException, before progress_bar
        // is looked up.
        return new LayoutProgressBinding((FrameLayout) rootView);
    }
}
