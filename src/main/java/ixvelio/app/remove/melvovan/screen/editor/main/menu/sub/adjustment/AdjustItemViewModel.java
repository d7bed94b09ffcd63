/*
 * Epoxy model that carries a title, an icon resource, a selected flag and a MutableState click
 * value onto an AdjustItemView built in code. When the previous model is of another class, bind
 * copies all four values onto the holder; otherwise it copies only the ones that differ. a then
 * writes the holder's title and listener, plus the model's icon and selection, into the view
 * binding. equals and hashCode see the listener only as null or non-null, so swapping one listener
 * instance for another does not count as a change.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import background.MutableState;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import databinding.AdjustItemBinding;

import java.util.BitSet;

public final class AdjustItemViewModel extends EpoxyModel implements GeneratedModel {
   /**
    * Holds four flag bits; only bit 0 is read here, and c throws when it is clear.
    */
   public final BitSet assignedFields = new BitSet(4);
   public String title;
   public int icon = 0;
   public boolean itemSelected = false;
   public MutableState clickListener = null;

   @Override
   public final void a(int position, Object holder) {
      AdjustItemView _holder = (AdjustItemView) holder;
      this.u(position, "The model was changed during the bind call.");
      Number _iconId = this.icon;
      // Zero or any negative icon means no icon, so setImageResource is skipped and the icon view
      // keeps whatever image it already shows.
      if (_iconId.intValue() <= 0) {
         _iconId = null;
      }

      AdjustItemBinding binding = _holder.getBinding();
      if (_iconId != null) {
         int iconRes = _iconId.intValue();
         binding.icon.setImageResource(iconRes);
      }

      // The title comes from the holder, not from this model, so the view shows what the holder's
      // setTitle last received.
      binding.title.setText(_holder.getTitle());
      boolean selected = this.itemSelected;
      // The container and the icon both get the selected flag, and the container, not the whole
      // holder, receives the click listener.
      View root = binding.container;
      root.setSelected(selected);
      binding.icon.setSelected(this.itemSelected);
      root.setOnClickListener(_holder.getClickListener());
   }

   @Override
   public final void b(int position, Object holder) {
      AdjustItemView _holder = (AdjustItemView) holder;
      this.u(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void c(EpoxyController controller) {
      controller.addInternal(this);
      this.d(controller);
      // The check runs after the model has already been handed to the controller and d has run, so
      // a missing title fails only after that.
      if (!this.assignedFields.get(0)) {
         throw new IllegalStateException("A value is required for setTitle");
      }
   }

   @Override
   public final void e(Object holder) {
      AdjustItemView _holder = (AdjustItemView) holder;
      _holder.setIcon(this.icon);
      _holder.setClickListener(this.clickListener);
      _holder.setItemSelected(this.itemSelected);
      _holder.setTitle(this.title);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof AdjustItemViewModel)) {
         return false;
      }
      if (!super.equals(other)) {
         return false;
      }

      AdjustItemViewModel that = (AdjustItemViewModel) other;
      String title = this.title;
      if (title != null ? !title.equals(that.title) : that.title != null) {
         return false;
      }
      if (this.icon != that.icon) {
         return false;
      }
      if (this.itemSelected != that.itemSelected) {
         return false;
      }
      return (this.clickListener == null) == (that.clickListener == null);
   }

   @Override
   public final void bind(Object holder, EpoxyModel previousModel) {
      AdjustItemView _holder = (AdjustItemView) holder;
      if (!(previousModel instanceof AdjustItemViewModel)) {
         _holder.setIcon(this.icon);
         _holder.setClickListener(this.clickListener);
         _holder.setItemSelected(this.itemSelected);
         _holder.setTitle(this.title);
      } else {
         AdjustItemViewModel previous = (AdjustItemViewModel) previousModel;
         int icon = this.icon;
         if (icon != previous.icon) {
            _holder.setIcon(icon);
         }

         MutableState clickListener = this.clickListener;
         // Only a switch between null and non-null calls setClickListener, so a new non-null
         // listener replacing an old non-null one is not pushed to the holder here.
         if ((clickListener == null) != (previous.clickListener == null)) {
            _holder.setClickListener(clickListener);
         }

         boolean itemSelected = this.itemSelected;
         if (itemSelected != previous.itemSelected) {
            _holder.setItemSelected(itemSelected);
         }

         // setTitle runs when exactly one side is null or when both are non-null and differ; for
         // example, a null title after "Blur" still calls setTitle(null).
         String title = this.title;
         String previousTitle = previous.title;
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
      AdjustItemView view = new AdjustItemView(ctx);
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the item wraps its content in both
      // directions.
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
      view.setLayoutParams(params);
      return view;
   }

   @Override
   public final int hashCode() {
      // With super hash S, a null title, icon 5, unselected and a listener set, the result is
      // (S*28629151*31+5)*961+1, and int overflow simply wraps.
      int result = super.hashCode() * 28629151;
      String title = this.title;
      result = (result + (title != null ? title.hashCode() : 0)) * 31 + this.icon;
      result = (result * 31 + (this.itemSelected ? 1 : 0)) * 31;
      return result + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public final int i() {
      // The view is created in buildView, so asking this model for a layout resource is always an
      // error.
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
      ((AdjustItemView) object).setClickListener((MutableState) null);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("AdjustItemViewModel_{title_String=");
      sb.append(this.title);
      sb.append(", icon_Int=");
      sb.append(this.icon);
      sb.append(", itemSelected_Boolean=");
      sb.append(this.itemSelected);
      sb.append(", clickListener_OnClickListener=");
      sb.append(this.clickListener);
      sb.append("}");
      // The model's own fields come first, followed by the superclass description.
      return sb.toString() + super.toString();
   }
}
