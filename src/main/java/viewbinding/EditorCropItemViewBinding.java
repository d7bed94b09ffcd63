/*
 * Inflates the crop item layout and passes its root, icon and title views to the CropItemBinding
 * constructor; inflate is the only way to build one, as the constructor is private.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.CropItemBinding;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_crop_item_view.xml, as CropItemView inflates it. Written by hand. */
public final class EditorCropItemViewBinding extends CropItemBinding {
    private EditorCropItemViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconView, @NonNull TextView titleView) {
        super(rootLayout, iconView, titleView);
    }

    @NonNull
    public static EditorCropItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root can be cast and added to the parent below only
        // when attachToParent asks for it.
        View root = inflater.inflate(R.layout.editor_crop_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root to be a ConstraintLayout; the icon and title are looked
        // up by id below that root.
        return new EditorCropItemViewBinding((ConstraintLayout) root, root.findViewById(R.id.iconView), root.findViewById(R.id.titleView));
    }
}
