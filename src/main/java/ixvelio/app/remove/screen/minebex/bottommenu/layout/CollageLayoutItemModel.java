/*
 * Describes one collage-layout cell: a template shown in a given direction, with a selected flag
 * and an optional tap listener. e copies all four values onto a CollageLayoutItemView, and f
 * copies only those that differ from a previous model. c adds the model to a controller and then
 * requires the template and direction bits. a reads the values back from the view and picks a
 * thumbnail URL by direction. It requests that URL into the thumbnail, then sets the selection
 * state, the overlay, the tap listener and the pro badge. equals and hashCode compare the values
 * and only whether a listener exists.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout;

import a9.q_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.background.w0_2;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;

import errors.IllegalBranchException;

import imageloading.ImageLoaderProvider;

import imagerequest.ImageRequestBuilder;

import app.dispatch.CollageLayoutItemBinding;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

import ixvelio.app.remove.melvovan.data.template.Template;

import app.async.AppUtils;

public final class CollageLayoutItemModel extends f0_2 implements n0_2 {
   public Template template_Template;
   public ShapeKind direction_ShapeDirection;
   /**
    * Bit 0 marks the template and bit 2 the direction as supplied; bits 1 and 3 are never checked,
    * so selection and listener are optional.
    */
   public final BitSet assignedFields = new BitSet(4);
   public boolean itemSelected_Boolean = false;
   public w0_2 clickListener_OnClickListener = null;

   @Override
   public final void a(int position, Object object) {
      CollageLayoutItemView view = (CollageLayoutItemView) object;
      u(position, "The model was changed during the bind call.");
      int ordinal = view.getDirection().ordinal();
      // 0 is View.VISIBLE, used for the pro badge below.
      int visible = 0;
      String thumbnailUrl;
      // 0: optimized thumbnail, 1: vertical layout thumbnail, 2: horizontal layout thumbnail
      if (ordinal != 0) {
         // Starts null, so a missing thumbnail list, map or key leaves the request with null data.
         thumbnailUrl = null;
         if (ordinal != 1) {
            if (ordinal != 2) {
               // Any ordinal beyond 2 is rejected rather than leaving the URL unset.
               throw new IllegalBranchException(false, 20);
            }
            List<Map<String, String>> layoutThumbnails = view.getTemplate().getLayoutThumbnails();
            if (layoutThumbnails != null) {
               // The horizontal URL comes from the first map, so an empty list throws
               // IndexOutOfBoundsException here.
               Map<String, String> map = layoutThumbnails.get(0);
               if (map != null) {
                  thumbnailUrl = map.get("horizontal");
               }
            }
         } else {
            List<Map<String, String>> layoutThumbnails = view.getTemplate().getLayoutThumbnails();
            if (layoutThumbnails != null) {
               // The vertical URL comes from the second map, so the list needs at least two
               // entries or get(1) throws IndexOutOfBoundsException.
               Map<String, String> map = layoutThumbnails.get(1);
               if (map != null) {
                  thumbnailUrl = map.get("vertical");
               }
            }
         }
      } else {
         thumbnailUrl = view.getTemplate().getOptimizeThumbnailUrl();
      }

      CollageLayoutItemBinding binding = view.getBinding();
      ImageView thumbnail = (ImageView) binding.thumbnail;
      q_2 imageLoader = ImageLoaderProvider.get(thumbnail.getContext());
      ImageRequestBuilder request = new ImageRequestBuilder(thumbnail.getContext());
      request.data = thumbnailUrl;
      request.target(thumbnail);
      // Hands the built request to the loader. The next lines mirror the view's selected flag on
      // the thumbnail and show the overlay as VISIBLE (0) or INVISIBLE (4); INVISIBLE keeps the
      // overlay's space.
      imageLoader.b(request.build());
      ((ImageView) binding.thumbnail).setSelected(view.getItemSelected());
      ((View) binding.selectionOverlay).setVisibility(!view.getItemSelected() ? 4 : 0);
      // The pro badge below is GONE (8) unless booleanOrFalse of the template's requiredPro is
      // true.
      View.OnClickListener clickListener = view.getClickListener();
      ((CollageLayoutItemView) binding.root).setOnClickListener(clickListener);
      ((ImageView) binding.proBadge).setVisibility(!AppUtils.booleanOrFalse(view.getTemplate().getRequiredPro()) ? 8 : visible);
   }

   @Override
   public final void b(int position, Object object) {
      u(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void c(x_2 controller) {
      // Adds before checking, so a missing template or direction throws after the model is in the
      // controller; the template is checked first.
      controller.addInternal(this);
      d(controller);
      BitSet assignedFields = this.assignedFields;
      if (!assignedFields.get(0)) {
         throw new IllegalStateException("A value is required for setTemplate");
      }
      if (!assignedFields.get(2)) {
         throw new IllegalStateException("A value is required for setDirection");
      }
   }

   @Override
   public final void e(Object object) {
      CollageLayoutItemView view = (CollageLayoutItemView) object;
      view.setTemplate(this.template_Template);
      view.setClickListener(this.clickListener_OnClickListener);
      view.setItemSelected(this.itemSelected_Boolean);
      view.setDirection(this.direction_ShapeDirection);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof CollageLayoutItemModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      CollageLayoutItemModel other = (CollageLayoutItemModel) o;
      Template template = this.template_Template;
      if (template != null ? !template.equals(other.template_Template) : other.template_Template != null) {
         return false;
      }
      if (this.itemSelected_Boolean != other.itemSelected_Boolean) {
         return false;
      }
      ShapeKind direction = this.direction_ShapeDirection;
      if (direction != null ? !direction.equals(other.direction_ShapeDirection) : other.direction_ShapeDirection != null) {
         return false;
      }
      // Listeners are compared by presence only.
      return (this.clickListener_OnClickListener == null) == (other.clickListener_OnClickListener == null);
   }

   @Override
   public final void f(Object object, f0_2 previousModel) {
      CollageLayoutItemView view = (CollageLayoutItemView) object;
      // With a previous model of another type nothing can be compared, so all four values are
      // pushed as in e.
      if (!(previousModel instanceof CollageLayoutItemModel)) {
         view.setTemplate(this.template_Template);
         view.setClickListener(this.clickListener_OnClickListener);
         view.setItemSelected(this.itemSelected_Boolean);
         view.setDirection(this.direction_ShapeDirection);
      } else {
         CollageLayoutItemModel previous = (CollageLayoutItemModel) previousModel;
         Template template = this.template_Template;
         if (template != null ? !template.equals(previous.template_Template) : previous.template_Template != null) {
            view.setTemplate(this.template_Template);
         }
         w0_2 clickListener = this.clickListener_OnClickListener;
         // Only a listener appearing or disappearing replaces it, matching equals; a new non-null
         // listener over an old one is not applied.
         if ((clickListener == null) != (previous.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener);
         }
         boolean itemSelected = this.itemSelected_Boolean;
         if (itemSelected != previous.itemSelected_Boolean) {
            view.setItemSelected(itemSelected);
         }
         ShapeKind direction = this.direction_ShapeDirection;
         ShapeKind previousDirection = previous.direction_ShapeDirection;
         if (direction != null ? !direction.equals(previousDirection) : previousDirection != null) {
            view.setDirection(this.direction_ShapeDirection);
         }
      }
   }

   @Override
   public final View h(ViewGroup parent) {
      View view = new CollageLayoutItemView(parent.getContext());
      // -2 is WRAP_CONTENT for both width and height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
      return view;
   }

   @Override
   public final int hashCode() {
      // Combines the base hash, template, selection, direction and listener presence with factor
      // 31. For example, with base 0, selected, a listener and nothing else: ((0 + 0) * 31 + 1) *
      // 31 = 31, then (31 + 0) * 31 + 1 = 962.
      int result = super.hashCode() * 28629151;
      Template template = this.template_Template;
      result = ((result + (template != null ? template.hashCode() : 0)) * 31 + (this.itemSelected_Boolean ? 1 : 0)) * 31;
      ShapeKind direction = this.direction_ShapeDirection;
      return (result + (direction != null ? direction.hashCode() : 0)) * 31
            + (this.clickListener_OnClickListener != null ? 1 : 0);
   }

   @Override
   public final int i() {
      // The view is built in code by h, so no layout resource exists.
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
      ((CollageLayoutItemView) object).setClickListener(null);
   }

   @Override
   public final String toString() {
      return "CollageLayoutItemViewModel_{template_Template=" + this.template_Template + ", itemSelected_Boolean="
            + this.itemSelected_Boolean + ", direction_ShapeDirection=" + this.direction_ShapeDirection
            + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
   }
}
