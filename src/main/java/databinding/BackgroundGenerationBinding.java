/*
 * Inflates and binds the background generation screen. inflate builds the tree and passes its root
 * to bind, which finds the list, the edit and new background texts, and the progress group with
 * its bar and label; it throws through missing when any of them is absent. A second public
 * constructor lets a caller that has already found some views build the binding, with the rest
 * filled in by id through need.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_background_generation.xml (the views BackgroundGenerationActivity binds). */
public final class BackgroundGenerationBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView edit;

    @NonNull
    public final android.widget.TextView newBackground;

    @NonNull
    public final android.widget.LinearLayout layoutProgress;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView tvProgress;

    /**
     * Private: bind and the public constructor are the two ways in, and both pass only views that
     * have been found.
     */
    private BackgroundGenerationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.airbnb.epoxy.EpoxyRecyclerView recyclerView, @NonNull android.widget.TextView edit, @NonNull android.widget.TextView newBackground, @NonNull android.widget.LinearLayout layoutProgress, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView tvProgress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.edit = edit;
        this.newBackground = newBackground;
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    /** The shrunk factory's form: the views it found, in its order; the list and progress views are its own, the rest found by id. */
    public BackgroundGenerationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull View ibBack,
            @NonNull View layoutProgress, @NonNull android.widget.ProgressBar progressBg, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rcvList,
            @NonNull android.widget.TextView tvProgressLoading, @NonNull View tvResize) {
        // The list and the two progress views come from the arguments; edit, new_background and
        // layout_progress are looked up under rootView through need, which throws if one is
        // absent.
        this(rootView, rcvList, need(rootView, R.id.edit), need(rootView, R.id.new_background),
                need(rootView, R.id.layout_progress), progressBg, tvProgressLoading);
    }

    /**
     * Finds a view by id under rootView, taking its type from the call site. A view of a different
     * class makes the caller's use of it throw ClassCastException, and an absent view throws a
     * NullPointerException naming the id's resource.
     */
    private static <T extends View> T need(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackgroundGenerationBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundGenerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so the parent only supplies layout params;
        // attachToParent true then adds the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_background_generation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundGenerationBinding bind(@NonNull View rootView) {
        // Each lookup sets id first and returns through missing on null, so the error names the
        // first absent view in this order; for instance, a tree that has every view but
        // progress_bar fails on that check.
        int id = R.id.recycler_view;
        com.airbnb.epoxy.EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = R.id.edit;
        android.widget.TextView edit = ViewBindings.findChildViewById(rootView, id);
        if (edit == null) {
            return missing(rootView, id);
        }
        id = R.id.new_background;
        android.widget.TextView newBackground = ViewBindings.findChildViewById(rootView, id);
        if (newBackground == null) {
            return missing(rootView, id);
        }
        id = R.id.layout_progress;
        android.widget.LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
        if (layoutProgress == null) {
            return missing(rootView, id);
        }
        id = R.id.progress_bar;
        android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_progress;
        android.widget.TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
        if (tvProgress == null) {
            return missing(rootView, id);
        }
        // The cast requires the root to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        return new BackgroundGenerationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView, edit, newBackground, layoutProgress, progressBar, tvProgress);
    }

    /**
     * Declared with the binding as its return type so that bind can end a failed check with a
     * return statement; it always throws.
     */
    private static BackgroundGenerationBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
