/*
 * Serves three callback roles from one stored object and int, chosen by interface and, for clicks,
 * by kind. Clicks go to the image or video picker's suggested-image handler, and invoke reports a
 * media item transition with the int. perform asks a SideSheetBehavior to move to the int state.
 */
package app.util2;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import actions.ViewAction;
import deferred.DeferredIntAction;
import app.gallery.models2.SnapImageEpoxyModel;
import app.gallery.models2.SnapImageHolder;
import media.MediaItem;
import media.PlayerListener;
import ixvelio.app.remove.screen.picker.ImagePickerController;
import ixvelio.app.remove.screen.video.picker.VideoPickerController;
import util.ListenerEvent;
import app.gallery.models.SnapVideoEpoxyModel;
import app.gallery.models.VideoViewHolder;

public final class StateChangeListener implements ListenerEvent, com.airbnb.epoxy.x0_2, ViewAction {
   public final int kind;
   /**
    * Holds a picker controller, a MediaItem or a SideSheetBehavior, depending on which callback
    * uses this instance.
    */
   public final Object v;
   public final int state;

   public StateChangeListener(Object v, int state, int kind) {
      this.kind = kind;
      this.v = v;
      this.state = state;
   }

   @Override
   public void g(com.airbnb.epoxy.f0_2 epoxyModel, Object v, View view, int pos) {
      // Kind 1 goes to the image picker; any other kind goes to the video picker.
      switch (this.kind) {
         case 1:
            SnapImageEpoxyModel imageModel = (SnapImageEpoxyModel)epoxyModel;
            SnapImageHolder imageHolder = (SnapImageHolder)v;
            ImagePickerController.onSuggestedImageClick((ImagePickerController)this.v, this.state, imageModel, imageHolder, view, pos);
            return;
         default:
            SnapVideoEpoxyModel videoModel = (SnapVideoEpoxyModel)epoxyModel;
            VideoViewHolder videoViewHolder = (VideoViewHolder)v;
            VideoPickerController.onSuggestedImageClick((VideoPickerController)this.v, this.state, videoModel, videoViewHolder, view, pos);
      }
   }

   @Override
   public void invoke(Object obj) {
      ((PlayerListener)obj).onMediaItemTransition((MediaItem)this.v, this.state);
   }

   @Override
   public boolean perform(View view) {
      SideSheetBehavior behavior = (SideSheetBehavior)this.v;
      int state = this.state;
      // States 1 and 2, dragging and settling as the message names them, are refused with
      // IllegalArgumentException instead of applied.
      if (state != 1 && state != 2) {
         Reference ref = behavior.o;
         // If the reference yields a view, the change goes through a DeferredIntAction built from
         // the behavior and state; otherwise r is called with the state directly.
         if (ref != null && ref.get() != null) {
            View sheetView = (View)behavior.o.get();
            DeferredIntAction action = new DeferredIntAction(behavior, state, 5);
            ViewParent viewParent = sheetView.getParent();
            // Wait for a pending layout before settling an attached sheet.
            if (viewParent != null && viewParent.isLayoutRequested() && ViewCompat.isAttachedToWindow(sheetView)) {
               sheetView.post(action);
            } else {
               action.run();
            }
         } else {
            behavior.r(state);
         }

         // Returns true once the state is accepted, whether it ran now, was posted or went
         // straight to the behavior.
         return true;
      } else {
         throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
      }
   }
}
