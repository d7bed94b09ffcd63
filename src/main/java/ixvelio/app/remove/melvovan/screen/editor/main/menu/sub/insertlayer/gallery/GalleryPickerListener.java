/*
 * Declares callbacks for a picked image Uri and for opening the camera.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.net.Uri;

public interface GalleryPickerListener {
   void onImageSelected(Uri uri, boolean cameraCache);

   void openCamera();
}
