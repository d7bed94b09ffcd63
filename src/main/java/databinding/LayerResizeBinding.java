/*
 * Holds the layer resize sheet's root ConstraintLayout and eleven child views. They are reached
 * either through inflate and bind, or through a public constructor that takes views already found
 * elsewhere. bind looks up each id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The public constructor maps its arguments onto the same fields
 * and finds the header, close and options views itself. Both paths end in the private constructor,
 * so they fill the same eleven fields.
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

/** View binding of res/layout/layer_resize.xml. */
public final class LayerResizeBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.LinearLayout header;

    @NonNull
    public final android.widget.ImageView close;

    @NonNull
    public final android.widget.TextView sizeText;

    @NonNull
    public final android.widget.TextView apply;

    @NonNull
    public final android.widget.FrameLayout base;

    @NonNull
    public final ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView preview;

    @NonNull
    public final android.widget.LinearLayout options;

    @NonNull
    public final android.widget.TextView fit;

    @NonNull
    public final android.widget.TextView fill;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView list;

    @NonNull
    public final android.widget.TextView cancel;

    /**
     * Only stores; all lookups and their failures happen before this runs, either in bind or in
     * need.
     */
    private LayerResizeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout header, @NonNull android.widget.ImageView close, @NonNull android.widget.TextView sizeText, @NonNull android.widget.TextView apply, @NonNull android.widget.FrameLayout base, @NonNull ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView preview, @NonNull android.widget.LinearLayout options, @NonNull android.widget.TextView fit, @NonNull android.widget.TextView fill, @NonNull com.airbnb.epoxy.EpoxyRecyclerView list, @NonNull android.widget.TextView cancel) {
        this.rootView = rootView;
        this.header = header;
        this.close = close;
        this.sizeText = sizeText;
        this.apply = apply;
        this.base = base;
        this.preview = preview;
        this.options = options;
        this.fit = fit;
        this.fill = fill;
        this.list = list;
        this.cancel = cancel;
    }

    /** The shrunk factory's form: the views it found, in its order; the header, close and options views are found by id. */
    public LayerResizeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.FrameLayout layerContainer,
            @NonNull ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView layerPreview, @NonNull View messageSuccess,
            @NonNull com.airbnb.epoxy.EpoxyRecyclerView rcvOptions, @NonNull android.widget.TextView tvCancel, @NonNull View tvCustomSize,
            @NonNull android.widget.TextView tvDone, @NonNull android.widget.TextView tvFill, @NonNull android.widget.TextView tvFit,
            @NonNull android.widget.TextView tvSize) {
        // Maps by role, not by name: tvSize becomes sizeText, tvDone becomes apply, layerContainer
        // becomes base, layerPreview becomes preview and rcvOptions becomes list. The three need
        // calls run as arguments to this(...), before the object exists, which is why need is
        // static. A missing header, close or options id therefore throws before any field is set.
        this(rootView, need(rootView, R.id.header), need(rootView, R.id.close), tvSize, tvDone, layerContainer, layerPreview,
                need(rootView, R.id.options), tvFit, tvFill, rcvOptions, tvCancel);
    }

    /**
     * Returns the view cast to the caller's type, or throws a NullPointerException carrying the
     * full resource name of id, matching the message bind produces.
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
    public static LayerResizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent the root takes no layout params from one, and the
        // caller adds it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerResizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root layout params from parent, and
        // the add is then done by hand. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layer_resize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayerResizeBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the failure path reports the exact id not found.
        // Order only decides which id is reported when several are absent; a layout lacking both
        // header and cancel reports header.
        int id;
        id = R.id.header;
        android.widget.LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            // missing never returns normally; writing it as a return ends bind at the first gap
            // without building a partial binding.
            return missing(rootView, id);
        }
        id = R.id.close;
        android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            return missing(rootView, id);
        }
        id = R.id.size_text;
        android.widget.TextView sizeText = ViewBindings.findChildViewById(rootView, id);
        if (sizeText == null) {
            return missing(rootView, id);
        }
        id = R.id.apply;
        android.widget.TextView apply = ViewBindings.findChildViewById(rootView, id);
        if (apply == null) {
            return missing(rootView, id);
        }
        id = R.id.base;
        android.widget.FrameLayout base = ViewBindings.findChildViewById(rootView, id);
        if (base == null) {
            return missing(rootView, id);
        }
        id = R.id.preview;
        ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView preview = ViewBindings.findChildViewById(rootView, id);
        if (preview == null) {
            return missing(rootView, id);
        }
        id = R.id.options;
        android.widget.LinearLayout options = ViewBindings.findChildViewById(rootView, id);
        if (options == null) {
            return missing(rootView, id);
        }
        id = R.id.fit;
        android.widget.TextView fit = ViewBindings.findChildViewById(rootView, id);
        if (fit == null) {
            return missing(rootView, id);
        }
        id = R.id.fill;
        android.widget.TextView fill = ViewBindings.findChildViewById(rootView, id);
        if (fill == null) {
            return missing(rootView, id);
        }
        id = R.id.list;
        com.airbnb.epoxy.EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            return missing(rootView, id);
        }
        id = R.id.cancel;
        android.widget.TextView cancel = ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) {
            return missing(rootView, id);
        }
        // The cast needs a ConstraintLayout root. It runs only after all eleven lookups succeed,
        // so a wrong root type surfaces after the id checks, not before them.
        return new LayerResizeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, header, close, sizeText, apply, base, preview, options, fit, fill, list, cancel);
    }

    private static LayerResizeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
