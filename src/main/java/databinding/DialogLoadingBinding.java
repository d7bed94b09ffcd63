/*
 * Binds the loading dialog layout, a LinearLayout root holding a title TextView and a ProgressBar,
 * to typed fields. Both inflate overloads pass the new root to bind, which looks up the two views
 * in order and throws a NullPointerException naming the first id it can't find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_loading_progress.xml. */
public final class DialogLoadingBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot. bind casts it to LinearLayout, which
     * throws ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ProgressBar progressBar;

    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that the new root, not parent, is returned for binding. When
        // attachToParent is true, the root is added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the code after this labelled block can name whichever
        // view was absent.
        missingId: {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new DialogLoadingBinding((LinearLayout) rootView, textTitle, progressBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
