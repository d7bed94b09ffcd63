/*
 * Routes Epoxy model clicks in the gallery picker to static handlers on
 * GalleryImagePickerController, using one binder instance per kind of cell. The type given at
 * construction picks the handler: 0 for the empty-image cell, 1 for the camera cell and anything
 * else for an image. Each handler receives the controller together with the clicked model, holder,
 * view and position, unchanged.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.gallery.models.CameraEpoxyModel;
import app.gallery.models.CameraViewHolder;
import app.gallery.models.EmptyImageEpoxyModel;
import app.gallery.models.EmptyImageViewHolder;
import app.gallery.models2.SnapImageEpoxyModel;
import app.gallery.models2.SnapImageHolder;

public final class GalleryCallbackBinder implements OnModelClickListener {
   /**
    * Must match the model class this binder is attached to, because onClick casts the model and
    * holder to that type's classes and a mismatch throws ClassCastException.
    */
   public final int type;
   public final GalleryImagePickerController controller;

   public GalleryCallbackBinder(GalleryImagePickerController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public final void onClick(EpoxyModel model, Object holder, View view, int position) {
      switch (this.type) {
      case 0: {
         EmptyImageEpoxyModel emptyModel = (EmptyImageEpoxyModel) model;
         EmptyImageViewHolder emptyHolder = (EmptyImageViewHolder) holder;
         GalleryImagePickerController.onEmptyClicked(
                 this.controller,
                 emptyModel,
                 emptyHolder,
                 view,
                 position
         );
         return;
      }
      case 1: {
         CameraEpoxyModel cameraModel = (CameraEpoxyModel) model;
         CameraViewHolder cameraHolder = (CameraViewHolder) holder;
         GalleryImagePickerController.onCameraClicked(
                 this.controller,
                 cameraModel,
                 cameraHolder,
                 view,
                 position
         );
         return;
      }
      default: {
         SnapImageEpoxyModel imageModel = (SnapImageEpoxyModel) model;
         SnapImageHolder imageHolder = (SnapImageHolder) holder;
         GalleryImagePickerController.onImageClicked(
                 this.controller,
                 imageModel,
                 imageHolder,
                 view,
                 position
         );
         return;
      }
      }
   }
}
