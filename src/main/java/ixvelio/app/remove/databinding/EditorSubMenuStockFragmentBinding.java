/*
 * Binds the stock-content sub-menu screen: a LinearLayout root holding a search view and two Epoxy
 * recycler views, named for collections and photos. Both inflate overloads inflate the layout and
 * end in bind. bind looks the three children up in the order search_view, rcv_collection,
 * rcv_photo and stops at the first one that is absent. Only when all three are found is the root
 * cast to LinearLayout and the binding built, so a missing child is reported before a root of the
 * wrong type would be.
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

/** View binding of res/layout/editor_sub_menu_stock_fragment.xml. */
public final class EditorSubMenuStockFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.SearchView searchView;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rcvCollection;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rcvPhoto;

    private EditorSubMenuStockFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ixvelio.app.remove.melvovan.customview.SearchView searchView, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rcvCollection, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rcvPhoto) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.rcvCollection = rcvCollection;
        this.rcvPhoto = rcvPhoto;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuStockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes in the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorSubMenuStockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // parent without adding the view; attaching is then done by hand, so bind always receives
        // the inflated root itself.
        View root = inflater.inflate(R.layout.editor_sub_menu_stock_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorSubMenuStockFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so missing can name exactly the view that
        // failed; with both rcv_collection and rcv_photo absent, the message names rcv_collection
        // because it is checked first.
        int id;
        id = R.id.search_view;
        ixvelio.app.remove.melvovan.customview.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) {
            return missing(rootView, id);
        }
        id = R.id.rcv_collection;
        com.airbnb.epoxy.EpoxyRecyclerView rcvCollection = ViewBindings.findChildViewById(rootView, id);
        if (rcvCollection == null) {
            return missing(rootView, id);
        }
        id = R.id.rcv_photo;
        com.airbnb.epoxy.EpoxyRecyclerView rcvPhoto = ViewBindings.findChildViewById(rootView, id);
        if (rcvPhoto == null) {
            return missing(rootView, id);
        }
        // The cast to LinearLayout throws ClassCastException if bind is given a root of another
        // type.
        return new EditorSubMenuStockFragmentBinding((android.widget.LinearLayout) rootView, searchView, rcvCollection, rcvPhoto);
    }

    /**
     * Always throws; the binding return type only lets the call sites be written as return
     * statements.
     */
    private static EditorSubMenuStockFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
