/*
 * Casts a loaded image resource to Bitmap and passes it to the callback given at construction;
 * clearing the load does nothing.
 */
package ixvelio.app.remove.screen.editor.stickers.pager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import imagetarget.BaseImageTarget;

// Image target that hands the loaded bitmap to a callback.
public final class BitmapTarget extends BaseImageTarget {
   public final Function1<Bitmap, ?> callback;

   public BitmapTarget(Function1<Bitmap, ?> callback) {
      super(0);
      this.callback = callback;
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }

   @Override
   public final void onResourceReady(Object resource) {
      // A non-Bitmap resource throws ClassCastException here, before the callback runs.
      Bitmap bitmap = (Bitmap) resource;

      this.callback.invoke(bitmap);
   }
}
