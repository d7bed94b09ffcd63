package app.misc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/snap_layer_image_view.xml (a merge layout: the layer image view is its
 * root), built by the view from the children it looks up.
 */
public final class StickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout boundaryContainer;

    @NonNull
    public final ImageView resizeHandle;

    @NonNull
    public final ImageView rotateHandle;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    public StickerBinding(@NonNull View rootView, @NonNull FrameLayout boundaryContainer,
            @NonNull ImageView resizeHandle, @NonNull ImageView rotateHandle, @NonNull ImageView image,
            @NonNull FrameLayout imageContainer) {
        this.rootView = rootView;
        this.boundaryContainer = boundaryContainer;
        this.resizeHandle = resizeHandle;
        this.rotateHandle = rotateHandle;
        this.image = image;
        this.imageContainer = imageContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
