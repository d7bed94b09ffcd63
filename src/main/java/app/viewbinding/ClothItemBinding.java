/*
 * Holds the five views of one cloth item layout. inflate builds the layout without attaching it,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up the four child
 * views by id and casts the root to ConstraintLayout. If any child is absent, bind throws and
 * names the first id it could not find, so no binding ever exists with a null view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_cloth_item_view.xml (Kotlin callers name it ViewClothItemBinding). */
public final class ClothItemBinding implements ViewBinding {
    /**
     * The root view that getRoot returns; bind fills it by casting the inflated root, so a layout
     * whose root is not a ConstraintLayout fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final View selectionOverlay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView checkIcon;

    /**
     * Private, so every binding comes from bind and its fields are set once, all non-null.
     */
    private ClothItemBinding(@NonNull ConstraintLayout container, @NonNull ShapeableImageView imageView,
            @NonNull View selectionOverlay, @NonNull ProgressBar progressBar, @NonNull ImageView checkIcon) {
        this.container = container;
        this.imageView = imageView;
        this.selectionOverlay = selectionOverlay;
        this.progressBar = progressBar;
        this.checkIcon = checkIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return container;
    }

    @NonNull
    public static ClothItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attach is false lets the parent supply the root's layout
        // params, and the call returns the root itself; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.editor_cloth_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClothItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so once a lookup returns null the message below names
        // exactly that view.
        int id = R.id.imageView;
        ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.selectionOverlay;
            View selectionOverlay = ViewBindings.findChildViewById(rootView, id);
            if (selectionOverlay != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.checkIcon;
                    ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
                    if (checkIcon != null) {
                        return new ClothItemBinding((ConstraintLayout) rootView, imageView, selectionOverlay,
                                progressBar, checkIcon);
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
