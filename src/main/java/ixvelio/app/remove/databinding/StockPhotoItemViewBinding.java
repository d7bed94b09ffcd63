/*
 * Binds a stock photo item. bind finds the image and then the title under a root of any View type,
 * and each inflate path ends in bind. A null lookup goes straight to missing, which reports the id
 * that failed.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/stock_photo_item_view.xml. */
public final class StockPhotoItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvTitle;

    private StockPhotoItemViewBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.image = image;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockPhotoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is never attached and has no parent to build layout params from
        // its layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockPhotoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.stock_photo_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockPhotoItemViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // Written as a return so the branch compiles; missing never returns normally.
            return missing(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            return missing(rootView, id);
        }
        return new StockPhotoItemViewBinding((View) rootView, image, tvTitle);
    }

    /**
     * Throws NullPointerException with the id's full resource name on every call; its return type
     * lets bind return its result.
     */
    private static StockPhotoItemViewBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
