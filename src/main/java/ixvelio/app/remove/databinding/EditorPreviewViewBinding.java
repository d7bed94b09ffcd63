/*
 * Binds the editor preview: the layer container, seven guide views, a boundary frame and a
 * LayerBoundaryView, a touch view, and a menu row with edit, delete and more icons. inflate adds
 * the layout's views into the given parent and binds that parent, so the parent serves as root.
 * bind looks up fifteen views in a fixed order and hands any failure to missing, which throws. The
 * constructor only stores the references it is given.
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

/** View binding of res/layout/editor_preview_view.xml. */
public final class EditorPreviewViewBinding implements ViewBinding {
    /**
     * Either the parent passed to inflate or whatever view bind received. It is stored without a
     * cast, so any View type is accepted as root.
     */
    @NonNull
    private final android.view.View rootView;

    /**
     * Typed as LayerLayout from the melvovan package. A view with this id but another class fails
     * with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout layerContainer;

    /**
     * The seven guide fields from here to rotationGuide are typed as plain View, so any view class
     * carrying the matching id is accepted. The binding only finds them and sets nothing on them.
     */
    @NonNull
    public final android.view.View horizontalStartGuide;

    @NonNull
    public final android.view.View horizontalGuide;

    @NonNull
    public final android.view.View horizontalEndGuide;

    @NonNull
    public final android.view.View verticalTopGuide;

    @NonNull
    public final android.view.View verticalGuide;

    @NonNull
    public final android.view.View verticalBottomGuide;

    @NonNull
    public final android.view.View rotationGuide;

    /**
     * A plain FrameLayout, kept separate from bounder, the LayerBoundaryView that follows.
     */
    @NonNull
    public final android.widget.FrameLayout viewBounder;

    @NonNull
    public final ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView bounder;

    /**
     * Typed as plain View like the guides, so its class is not checked.
     */
    @NonNull
    public final android.view.View touchView;

    /**
     * The menu row and its three icons are the last four lookups in bind, so they are searched
     * only after every guide and boundary view is found.
     */
    @NonNull
    public final android.widget.LinearLayout menuContainer;

    @NonNull
    public final android.widget.ImageView menuEdit;

    @NonNull
    public final android.widget.ImageView menuDelete;

    @NonNull
    public final android.widget.ImageView menuMore;

    /**
     * Stores references only; all lookups and null checks have already happened in bind.
     */
    private EditorPreviewViewBinding(@NonNull android.view.View rootView, @NonNull ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout layerContainer, @NonNull android.view.View horizontalStartGuide, @NonNull android.view.View horizontalGuide, @NonNull android.view.View horizontalEndGuide, @NonNull android.view.View verticalTopGuide, @NonNull android.view.View verticalGuide, @NonNull android.view.View verticalBottomGuide, @NonNull android.view.View rotationGuide, @NonNull android.widget.FrameLayout viewBounder, @NonNull ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView bounder, @NonNull android.view.View touchView, @NonNull android.widget.LinearLayout menuContainer, @NonNull android.widget.ImageView menuEdit, @NonNull android.widget.ImageView menuDelete, @NonNull android.widget.ImageView menuMore) {
        this.rootView = rootView;
        this.layerContainer = layerContainer;
        this.horizontalStartGuide = horizontalStartGuide;
        this.horizontalGuide = horizontalGuide;
        this.horizontalEndGuide = horizontalEndGuide;
        this.verticalTopGuide = verticalTopGuide;
        this.verticalGuide = verticalGuide;
        this.verticalBottomGuide = verticalBottomGuide;
        this.rotationGuide = rotationGuide;
        this.viewBounder = viewBounder;
        this.bounder = bounder;
        this.touchView = touchView;
        this.menuContainer = menuContainer;
        this.menuEdit = menuEdit;
        this.menuDelete = menuDelete;
        this.menuMore = menuMore;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This explicit null check throws a NullPointerException with the message parent before
        // inflation, because the layout's views can only be added to an existing container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, and the next line binds parent
        // since it now holds them. Calling this twice on one parent adds a second copy of the
        // views.
        inflater.inflate(R.layout.editor_preview_view, parent);
        return bind(parent);
    }

    @NonNull
    public static EditorPreviewViewBinding bind(@NonNull View rootView) {
        // id holds the id being searched at each step, so when a lookup fails, missing gets
        // exactly that id.
        int id;
        // Lookup order follows field order, so with several views absent the first in this order
        // is reported. For example, a layout lacking both rotation_guide and menu_more reports
        // rotation_guide.
        id = R.id.layer_container;
        ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout layerContainer = ViewBindings.findChildViewById(rootView, id);
        if (layerContainer == null) {
            return missing(rootView, id);
        }
        id = R.id.horizontal_start_guide;
        android.view.View horizontalStartGuide = ViewBindings.findChildViewById(rootView, id);
        if (horizontalStartGuide == null) {
            return missing(rootView, id);
        }
        id = R.id.horizontal_guide;
        android.view.View horizontalGuide = ViewBindings.findChildViewById(rootView, id);
        if (horizontalGuide == null) {
            return missing(rootView, id);
        }
        id = R.id.horizontal_end_guide;
        android.view.View horizontalEndGuide = ViewBindings.findChildViewById(rootView, id);
        if (horizontalEndGuide == null) {
            return missing(rootView, id);
        }
        id = R.id.vertical_top_guide;
        android.view.View verticalTopGuide = ViewBindings.findChildViewById(rootView, id);
        if (verticalTopGuide == null) {
            return missing(rootView, id);
        }
        id = R.id.vertical_guide;
        android.view.View verticalGuide = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuide == null) {
            return missing(rootView, id);
        }
        id = R.id.vertical_bottom_guide;
        android.view.View verticalBottomGuide = ViewBindings.findChildViewById(rootView, id);
        if (verticalBottomGuide == null) {
            return missing(rootView, id);
        }
        id = R.id.rotation_guide;
        android.view.View rotationGuide = ViewBindings.findChildViewById(rootView, id);
        if (rotationGuide == null) {
            return missing(rootView, id);
        }
        id = R.id.view_bounder;
        android.widget.FrameLayout viewBounder = ViewBindings.findChildViewById(rootView, id);
        if (viewBounder == null) {
            return missing(rootView, id);
        }
        id = R.id.bounder;
        ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView bounder = ViewBindings.findChildViewById(rootView, id);
        if (bounder == null) {
            return missing(rootView, id);
        }
        id = R.id.touch_view;
        android.view.View touchView = ViewBindings.findChildViewById(rootView, id);
        if (touchView == null) {
            return missing(rootView, id);
        }
        id = R.id.menu_container;
        android.widget.LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
        if (menuContainer == null) {
            return missing(rootView, id);
        }
        id = R.id.menu_edit;
        android.widget.ImageView menuEdit = ViewBindings.findChildViewById(rootView, id);
        if (menuEdit == null) {
            return missing(rootView, id);
        }
        id = R.id.menu_delete;
        android.widget.ImageView menuDelete = ViewBindings.findChildViewById(rootView, id);
        if (menuDelete == null) {
            return missing(rootView, id);
        }
        id = R.id.menu_more;
        android.widget.ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
        if (menuMore == null) {
            return missing(rootView, id);
        }
        // Reached only when all fifteen lookups returned non-null views.
        return new EditorPreviewViewBinding((android.view.View) rootView, layerContainer, horizontalStartGuide, horizontalGuide, horizontalEndGuide, verticalTopGuide, verticalGuide, verticalBottomGuide, rotationGuide, viewBounder, bounder, touchView, menuContainer, menuEdit, menuDelete, menuMore);
    }

    /**
     * Builds the message from the id's resource name and throws. The binding return type exists
     * only so bind can write return missing(...).
     */
    private static EditorPreviewViewBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
