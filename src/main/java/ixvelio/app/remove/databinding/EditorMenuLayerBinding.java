/*
 * Binds the layer menu: a done text and an Epoxy list of layers. inflate adds the layout's views
 * to the given parent and binds that parent, so the parent is the binding's root. bind checks both
 * views in order and hands a failure to missing, which raises the error.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_menu_layer.xml. */
public final class EditorMenuLayerBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final android.widget.TextView btnDone;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rcvLayer;

    private EditorMenuLayerBinding(@NonNull android.view.View rootView, @NonNull android.widget.TextView btnDone, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rcvLayer) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.rcvLayer = rcvLayer;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorMenuLayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent up front with the message parent, since the layout's views must be
        // added to an existing container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent. Its return value is not needed
        // because parent is the root handed to bind.
        inflater.inflate(R.layout.editor_menu_layer, parent);
        return bind(parent);
    }

    @NonNull
    public static EditorMenuLayerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btn_done;
        android.widget.TextView btnDone = ViewBindings.findChildViewById(rootView, id);
        if (btnDone == null) {
            // missing never returns normally; the return only gives the compiler a value on this
            // path.
            return missing(rootView, id);
        }
        id = R.id.rcv_layer;
        com.airbnb.epoxy.EpoxyRecyclerView rcvLayer = ViewBindings.findChildViewById(rootView, id);
        if (rcvLayer == null) {
            return missing(rootView, id);
        }
        return new EditorMenuLayerBinding((android.view.View) rootView, btnDone, rcvLayer);
    }

    /**
     * Declared to return the binding so bind can write return missing(...), but every path through
     * it throws.
     */
    private static EditorMenuLayerBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The layer list (rcvLayer), under the name editor.menu.ScrollToPositionAction reads. */
    @NonNull
    public com.airbnb.epoxy.EpoxyRecyclerView getRecyclerView() {
        return rcvLayer;
    }
}
