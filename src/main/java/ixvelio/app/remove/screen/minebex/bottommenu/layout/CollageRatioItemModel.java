/*
 * Describes one aspect-ratio cell: a required ratio item, a selected flag and an optional tap
 * listener for a RatioItemView built in code. e copies all three values onto the view, and f
 * copies only those that differ from a previous model. a reads them back from the view, so it
 * relies on e or f having set them first. It uses them to set the icon, a title, the container's
 * selected state and its tap listener. c adds the model to a controller and then requires the
 * ratio item; equals and hashCode compare the values and only whether a listener exists.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.background.w0_2;

import cellbinding.CollectionBinding;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class CollageRatioItemModel extends f0_2 implements n0_2 {
   public AspectRatio2 ratioItem_MineBexRatioItem;
   /**
    * Only bit 0, for the ratio item, is read; selection and listener are optional.
    */
   public final BitSet assignedFields = new BitSet(3);
   public boolean itemSelected_Boolean = false;
   public w0_2 clickListener_OnClickListener = null;

   @Override
   public final void a(int position, Object object) {
      RatioItemView view = (RatioItemView) object;
      u(position, "The model was changed during the bind call.");
      CollectionBinding binding = view.binding;
      ((AppCompatImageView) binding.icon).setImageResource(view.getRatioItem().iconRes);
      // The ordinal picks the title: 0 gives common_square, 1 gives editor_tool_crop_flip_story,
      // and any other the item's label.
      int ordinal = view.getRatioItem().ordinal();
      // The first two ratios use localized titles, the rest their own label.
      String title = ordinal != 0
            ? ordinal != 1 ? view.getRatioItem().label : view.getContext().getString(R.string.editor_tool_crop_flip_story)
            : view.getContext().getString(R.string.common_square);
      ((TextView) binding.title).setText(title);
      // Reads the view's own field, so a selection set by e or f shows as the container's selected
      // state.
      boolean itemSelected = view.itemSelected;
      View container = (ConstraintLayout) binding.container;
      container.setSelected(itemSelected);
      // The tap listener is attached to the container from the binding.
      container.setOnClickListener(view.clickListener);
   }

   @Override
   public final void b(int position, Object object) {
      u(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void c(x_2 controller) {
      // Added before the check, so a missing ratio item throws after the model is in the
      // controller.
      controller.addInternal(this);
      d(controller);
      if (!this.assignedFields.get(0)) {
         throw new IllegalStateException("A value is required for setRatioItem");
      }
   }

   @Override
   public final void e(Object object) {
      RatioItemView view = (RatioItemView) object;
      view.setClickListener(this.clickListener_OnClickListener);
      view.setItemSelected(this.itemSelected_Boolean);
      view.setRatioItem(this.ratioItem_MineBexRatioItem);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof CollageRatioItemModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      CollageRatioItemModel other = (CollageRatioItemModel) o;
      AspectRatio2 ratioItem = this.ratioItem_MineBexRatioItem;
      if (ratioItem != null ? !ratioItem.equals(other.ratioItem_MineBexRatioItem) : other.ratioItem_MineBexRatioItem != null) {
         return false;
      }
      if (this.itemSelected_Boolean != other.itemSelected_Boolean) {
         return false;
      }
      // Listeners are compared by presence only.
      return (this.clickListener_OnClickListener == null) == (other.clickListener_OnClickListener == null);
   }

   @Override
   public final void f(Object object, f0_2 previousModel) {
      RatioItemView view = (RatioItemView) object;
      // A previous model of another type cannot be diffed, so all three values are pushed as in e.
      if (!(previousModel instanceof CollageRatioItemModel)) {
         view.setClickListener(this.clickListener_OnClickListener);
         view.setItemSelected(this.itemSelected_Boolean);
         view.setRatioItem(this.ratioItem_MineBexRatioItem);
      } else {
         CollageRatioItemModel previous = (CollageRatioItemModel) previousModel;
         w0_2 clickListener = this.clickListener_OnClickListener;
         // Only a change in presence replaces the listener, as in equals; one non-null listener
         // over another is not applied.
         if ((clickListener == null) != (previous.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener);
         }
         boolean itemSelected = this.itemSelected_Boolean;
         if (itemSelected != previous.itemSelected_Boolean) {
            view.setItemSelected(itemSelected);
         }
         AspectRatio2 ratioItem = this.ratioItem_MineBexRatioItem;
         AspectRatio2 previousRatioItem = previous.ratioItem_MineBexRatioItem;
         if (ratioItem != null ? !ratioItem.equals(previousRatioItem) : previousRatioItem != null) {
            view.setRatioItem(this.ratioItem_MineBexRatioItem);
         }
      }
   }

   @Override
   public final View h(ViewGroup parent) {
      View view = new RatioItemView(parent.getContext());
      // -2 is WRAP_CONTENT for width and height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
      return view;
   }

   @Override
   public final int hashCode() {
      // Takes the base hash times 28629151, then folds in the ratio item, selection and listener
      // presence by 31. For example, with base 0, no item, selected and a listener: ((0 + 0) * 31
      // + 1) * 31 + 1 = 32.
      int result = super.hashCode() * 28629151;
      AspectRatio2 ratioItem = this.ratioItem_MineBexRatioItem;
      return ((result + (ratioItem != null ? ratioItem.hashCode() : 0)) * 31 + (this.itemSelected_Boolean ? 1 : 0)) * 31
            + (this.clickListener_OnClickListener != null ? 1 : 0);
   }

   @Override
   public final int i() {
      // h builds the view in code, so no layout resource exists.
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

   /**
    * Setting the view's listener to null drops its hold on this model's listener.
    */
   @Override
   public final void t(Object object) {
      ((RatioItemView) object).setClickListener(null);
   }

   @Override
   public final String toString() {
      return "CollageRatioItemViewModel_{ratioItem_MineBexRatioItem=" + this.ratioItem_MineBexRatioItem
            + ", itemSelected_Boolean=" + this.itemSelected_Boolean + ", clickListener_OnClickListener="
            + this.clickListener_OnClickListener + "}" + super.toString();
   }
}
