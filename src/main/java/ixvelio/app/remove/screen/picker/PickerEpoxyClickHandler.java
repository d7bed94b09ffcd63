/*
 * Routes Epoxy model clicks to one of three static handlers on ImagePickerController, chosen by
 * kind, passing the model, its holder, the clicked view and the position unchanged.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.gallery.models2.CameraEpoxyModel;
import app.gallery.models2.CameraHolder;
import app.gallery.models2.EmptyImageEpoxyModel;
import app.gallery.models2.EmptyImageHolder;
import app.gallery.models2.SnapImageEpoxyModel;
import app.gallery.models2.SnapImageHolder;

public final class PickerEpoxyClickHandler implements OnModelClickListener {
    /**
     * 0 routes gallery image clicks, 1 empty-image clicks, and any other value camera clicks.
     */
    public final int kind;
    public final ImagePickerController controller;

    public PickerEpoxyClickHandler(ImagePickerController imagePickerController, int i) {
        this.kind = i;
        this.controller = imagePickerController;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        switch (this.kind) {
            case 0:
                // The model and holder are cast to the types of the chosen kind; registering this
                // handler on a different model class throws ClassCastException.
                ImagePickerController.onGalleryImageClick(this.controller, (SnapImageEpoxyModel) epoxyModel, (SnapImageHolder) obj, view, i);
                break;
            case 1:
                ImagePickerController.onEmptyImageClick(this.controller, (EmptyImageEpoxyModel) epoxyModel, (EmptyImageHolder) obj, view, i);
                break;
            default:
                ImagePickerController.onCameraModelClick(this.controller, (CameraEpoxyModel) epoxyModel, (CameraHolder) obj, view, i);
                break;
        }
    }
}
