/*
 * Describes one sticker cell: it keeps a StickerItem and an optional tap listener, builds a
 * StickerItemView in code and copies both onto it. e copies them outright, while f copies only
 * what differs from a previous model. a reads them back from the view, so it relies on e or f
 * having set them first. It then requests the item's URL for the image through Glide with a
 * placeholder drawable and attaches the listener. equals and hashCode weigh the item and only
 * whether a listener exists.
 */
package ixvelio.app.remove.screen.editor.stickers.pager;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.e1_2;
import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;
import com.airbnb.epoxy.x0_2;
import com.bumptech.glide.n_2;
import com.bumptech.glide.p_2;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class StickerItemModel extends f0_2 implements n0_2 {
   public StickerItem item_StickerItem;
   /**
    * Bit 0 records that item() was called.
    */
   public final BitSet assignedFields = new BitSet(2);
   public e1_2 clickListener_OnClickListener = null;

   /** Sets the model's id from a key (the sticker's file name). */
   @Override
   public final StickerItemModel m(CharSequence key) {
      super.m(key);
      return this;
   }

   /** Sets the sticker the item shows (required). */
   public final StickerItemModel item(StickerItem item) {
      // The bit is set even when item is null, so item(null) still passes the check in c.
      this.assignedFields.set(0);
      onMutation();
      this.item_StickerItem = item;
      return this;
   }

   /** Sets what a tap on the item does: the listener gets the model, the item view and the position. */
   public final StickerItemModel clickListener(x0_2 listener) {
      onMutation();
      // A null listener stays null, which equals, hashCode and f treat as no listener; any other
      // listener is wrapped in e1_2.
      this.clickListener_OnClickListener = listener == null ? null : new e1_2(listener);
      return this;
   }

   @Override
   public final void a(int position, Object object) {
      StickerItemView view = (StickerItemView) object;
      u(position, "The model was changed during the bind call.");
      ImageView image = (ImageView) view.findViewById(R.id.image_view);
      p_2 requestManager = com.bumptech.glide.b_2.c(image);
      String url = view.getItem().getUrl();
      ((n_2) requestManager.i(Drawable.class).x(url).h(R.drawable.ic_image_place_holder)).v(image);
      // Attaches the listener stored on the view by e or f, so the listener shown follows the last
      // of those calls.
      view.setOnClickListener(view.getClickListener());
   }

   @Override
   public final void b(int position, Object object) {
      u(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void c(x_2 controller) {
      // The model is added to the controller before the item check, so a missing item throws only
      // after it is already added.
      controller.addInternal(this);
      d(controller);
      if (!this.assignedFields.get(0)) {
         throw new IllegalStateException("A value is required for setItem");
      }
   }

   @Override
   public final void e(Object object) {
      StickerItemView view = (StickerItemView) object;
      view.setClickListener(this.clickListener_OnClickListener);
      view.setItem(this.item_StickerItem);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof StickerItemModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      StickerItemModel other = (StickerItemModel) o;
      StickerItem item = this.item_StickerItem;
      if (item != null ? !item.equals(other.item_StickerItem) : other.item_StickerItem != null) {
         return false;
      }
      // Listeners are compared by presence only.
      return (this.clickListener_OnClickListener == null) == (other.clickListener_OnClickListener == null);
   }

   @Override
   public final void f(Object object, f0_2 previousModel) {
      StickerItemView view = (StickerItemView) object;
      // A previous model of another type offers nothing to compare, so both fields are pushed as e
      // does.
      if (!(previousModel instanceof StickerItemModel)) {
         view.setClickListener(this.clickListener_OnClickListener);
         view.setItem(this.item_StickerItem);
      } else {
         StickerItemModel previous = (StickerItemModel) previousModel;
         e1_2 clickListener = this.clickListener_OnClickListener;
         // The listener is replaced only when it appears or disappears, in line with equals;
         // swapping one non-null listener for another keeps the view's old one.
         if ((clickListener == null) != (previous.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener);
         }
         StickerItem item = this.item_StickerItem;
         StickerItem previousItem = previous.item_StickerItem;
         if (item != null ? !item.equals(previousItem) : previousItem != null) {
            view.setItem(this.item_StickerItem);
         }
      }
   }

   @Override
   public final View h(ViewGroup parent) {
      View view = new StickerItemView(parent.getContext());
      // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final int hashCode() {
      // Mixes the base hash, the hash of the item's URL and 1 or 0 for a listener. For example,
      // with base 0, no item and a listener: (0 + 0) * 31 + 1 = 1. Ints wrap on overflow.
      int result = super.hashCode() * 28629151;
      StickerItem item = this.item_StickerItem;
      return (result + (item != null ? item.getUrl().hashCode() : 0)) * 31
            + (this.clickListener_OnClickListener != null ? 1 : 0);
   }

   @Override
   public final int i() {
      // Only h builds the view, in code, so there is no layout resource to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int j(int spanCount) {
      return spanCount;
   }

   @Override
   public final int k() {
      return 0;
   }

   @Override
   public final f0_2 l(long id) {
      super.l(id);
      return this;
   }

   @Override
   public final void t(Object object) {
      ((StickerItemView) object).setClickListener(null);
   }

   @Override
   public final String toString() {
      return "StickerItemViewModel_{item_StickerItem=" + this.item_StickerItem + ", clickListener_OnClickListener="
            + this.clickListener_OnClickListener + "}" + super.toString();
   }
}
