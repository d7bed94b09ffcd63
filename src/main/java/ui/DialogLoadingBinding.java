/*
 * Wraps an inflated dialog_loading layout, exposing its ImageView loadingView and TextView
 * tvTitle. The inflate overloads create the tree and defer to bind, which finds loadingView first,
 * then tvTitle. It builds the binding only when both exist, so neither field is null.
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

/** View binding of res/layout/dialog_loading.xml. */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loadingView;

    @NonNull
    public final TextView tvTitle;

    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.tvTitle = tvTitle;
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
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is consulted only for layout params, and attaching happens in the next step. So
        // attachToParent true with a null parent cannot work.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id = R.id.loadingView;
        ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                return new DialogLoadingBinding((LinearLayout) rootView, loadingView, tvTitle);
            }
        }
        // This is reached when a lookup fails, and id holds the one that failed. A missing tvTitle
        // with loadingView present is reported as id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
