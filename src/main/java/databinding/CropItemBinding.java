package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of res/layout/editor_crop_item_view.xml (a crop menu entry) that CropItemModel binds;
 * viewbinding.EditorCropItemViewBinding, which CropItemView inflates, is this binding under the
 * layout's name. Written by hand.
 */
public class CropItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleView;

    protected CropItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconView, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
