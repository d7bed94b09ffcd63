/*
 * Looks up six required child views beneath an already inflated root and keeps them as final
 * fields. There is no inflate method: the caller supplies a root that already holds these views.
 * bind either returns a complete binding or throws for the first view it cannot find.
 */
package ixvelio.app.remove.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/auto_ai_tool_view.xml (a merge layout: the tool view is its root). */
public final class AutoAiToolViewBinding implements ViewBinding {
    /**
     * Kept as given, because bind does not cast it, so any View whose children carry the six ids
     * can serve as root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout layoutSelectAll;

    @NonNull
    public final ImageView iconAll;

    @NonNull
    public final TextView numberObjectFound;

    @NonNull
    public final RecyclerView rcvObjects;

    @NonNull
    public final TextView vNoObjects;

    @NonNull
    public final ProgressBar loading;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view.
     */
    private AutoAiToolViewBinding(@NonNull View rootView,
            @NonNull LinearLayout layoutSelectAll,
            @NonNull ImageView iconAll,
            @NonNull TextView numberObjectFound,
            @NonNull RecyclerView rcvObjects,
            @NonNull TextView vNoObjects,
            @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.layoutSelectAll = layoutSelectAll;
        this.iconAll = iconAll;
        this.numberObjectFound = numberObjectFound;
        this.rcvObjects = rcvObjects;
        this.vNoObjects = vNoObjects;
        this.loading = loading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoAiToolViewBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and left unchanged when a lookup fails, so after the
        // block it holds the id of the first missing view.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below. Only the path
        // where all six views are found reaches the return inside it.
        missingId: {
            // Lookups run in field order, so when several views are absent the error names the
            // earliest. For example, a root lacking both icon_all and loading reports icon_all.
            id = R.id.layout_select_all;
            LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectAll == null) {
                break missingId;
            }
            id = R.id.icon_all;
            ImageView iconAll = ViewBindings.findChildViewById(rootView, id);
            if (iconAll == null) {
                break missingId;
            }
            id = R.id.number_object_found;
            TextView numberObjectFound = ViewBindings.findChildViewById(rootView, id);
            if (numberObjectFound == null) {
                break missingId;
            }
            id = R.id.rcv_objects;
            RecyclerView rcvObjects = ViewBindings.findChildViewById(rootView, id);
            if (rcvObjects == null) {
                break missingId;
            }
            id = R.id.v_no_objects;
            TextView vNoObjects = ViewBindings.findChildViewById(rootView, id);
            if (vNoObjects == null) {
                break missingId;
            }
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            return new AutoAiToolViewBinding(rootView, layoutSelectAll, iconAll, numberObjectFound, rcvObjects, vNoObjects, loading);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // says which view is missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
