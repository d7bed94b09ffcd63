/*
 * Epoxy model for a gallery category item that carries a title, a selected flag and an e1_2 click
 * value onto a CategoryItemView built in code. When the previous model is of a different class,
 * bind pushes all three onto the holder; otherwise it pushes only the changed ones. a copies the
 * holder's title into the binding, applies the holder's selected flag to the binding's item view
 * and sets the holder's own click listener. The listener takes part in equals, hashCode and the
 * diff only as null versus non-null.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.e1_2;

import databinding.EditorSubMenuItemGalleryCategoryBinding;

import java.util.BitSet;

public final class GalleryCategoryItemViewModel extends EpoxyModel implements GeneratedModel {
   /**
    * Three flag bits; only bit 0 is read here, and c throws when it is clear.
    */
   public final BitSet assignedFields = new BitSet(3);
   public String title;
   public boolean itemSelected = false;
   public e1_2 clickListener = null;

   @Override
   public final void a(int position, Object holder) {
      CategoryItemView _holder = (CategoryItemView) holder;
      this.u(position, "The model was changed during the bind call.");
      EditorSubMenuItemGalleryCategoryBinding binding = _holder.getBinding();
      ((TextView) binding.title).setText(_holder.getTitle());
      // Selection, like the title, is read back from the holder's getter, so both shown values
      // follow what the holder's setters last received.
      boolean selected = _holder.getItemSelected();
      ((CategoryItemView) binding.itemView).setSelected(selected);
      // The listener goes on the holder view itself rather than on a child of the binding.
      _holder.setOnClickListener(_holder.getClickListener());
   }

   @Override
   public final void b(int position, Object holder) {
      CategoryItemView _holder = (CategoryItemView) holder;
      this.u(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void c(EpoxyController controller) {
      controller.addInternal(this);
      this.d(controller);
      // The check runs only after the model has been added to the controller and d has run.
      if (!this.assignedFields.get(0)) {
         throw new IllegalStateException("A value is required for setTitle");
      }
   }

   @Override
   public final void e(Object holder) {
      CategoryItemView _holder = (CategoryItemView) holder;
      _holder.setClickListener(this.clickListener);
      _holder.setItemSelected(this.itemSelected);
      _holder.setTitle(this.title);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof GalleryCategoryItemViewModel)) {
         return false;
      }
      if (!super.equals(other)) {
         return false;
      }

      GalleryCategoryItemViewModel that = (GalleryCategoryItemViewModel) other;
      String title = this.title;
      if (title != null ? !title.equals(that.title) : that.title != null) {
         return false;
      }
      if (this.itemSelected != that.itemSelected) {
         return false;
      }
      return (this.clickListener == null) == (that.clickListener == null);
   }

   @Override
   public final void bind(Object holder, EpoxyModel previousModel) {
      CategoryItemView _holder = (CategoryItemView) holder;
      if (!(previousModel instanceof GalleryCategoryItemViewModel)) {
         _holder.setClickListener(this.clickListener);
         _holder.setItemSelected(this.itemSelected);
         _holder.setTitle(this.title);
      } else {
         GalleryCategoryItemViewModel previous = (GalleryCategoryItemViewModel) previousModel;
         e1_2 clickListener = this.clickListener;
         // Only a switch between null and non-null reaches setClickListener; replacing one
         // non-null listener with another leaves the holder's listener as it was.
         if ((clickListener == null) != (previous.clickListener == null)) {
            _holder.setClickListener(clickListener);
         }

         boolean itemSelected = this.itemSelected;
         if (itemSelected != previous.itemSelected) {
            _holder.setItemSelected(itemSelected);
         }

         String title = this.title;
         String previousTitle = previous.title;
         // setTitle runs when exactly one side is null or both differ; for example, "People" after
         // "Camera" calls it, and null after null does not.
         if (title != null) {
            if (!title.equals(previousTitle)) {
               _holder.setTitle(this.title);
            }
         } else if (previousTitle != null) {
            _holder.setTitle(this.title);
         }
      }
   }

   @Override
   public final View buildView(ViewGroup parent) {
      Context ctx = parent.getContext();
      CategoryItemView view = new CategoryItemView(ctx);
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
      view.setLayoutParams(params);
      return view;
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode() * 28629151;
      String title = this.title;
      // With super hash S, title "A" (hash 65), selected and no listener, the result is
      // ((S*28629151+65)*31+1)*31, with int overflow wrapping.
      result = (result + (title != null ? title.hashCode() : 0)) * 31;
      result = (result + (this.itemSelected ? 1 : 0)) * 31;
      return result + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public final int i() {
      // The view is built in buildView, so a layout resource request is always an error.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int j(int width) {
      return width;
   }

   @Override
   public final int k() {
      return 0;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Clears the holder's click listener by setting it to null.
    */
   @Override
   public final void t(Object object) {
      ((CategoryItemView) object).setClickListener((e1_2) null);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("GalleryCategoryItemViewModel_{title_String=");
      sb.append(this.title);
      sb.append(", itemSelected_Boolean=");
      sb.append(this.itemSelected);
      sb.append(", clickListener_OnClickListener=");
      sb.append(this.clickListener);
      sb.append("}");
      // The model's own fields come first, then the superclass description.
      return sb.toString() + super.toString();
   }
}
