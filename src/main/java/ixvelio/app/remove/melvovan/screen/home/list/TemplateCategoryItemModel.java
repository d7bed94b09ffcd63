/*
 * Epoxy model for one template category tile holding a title, a selected flag and a click
 * listener. It builds a TemplateCategoryItemView in code and copies its values onto it. The full
 * bind sets all three values, while the diff bind resends only the fields that differ from the
 * previous model. After binding, the view redraws itself through render. equals and hashCode cover
 * the same three values, counting the listener only by whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.home.list;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public final class TemplateCategoryItemModel extends EpoxyModel
    implements GeneratedModel {

  /**
   * Bit 0 stands for the title; addTo throws when it is clear.
   */
  public final BitSet assignedAttributes = new BitSet(3);
  public String title;
  public boolean itemSelected = false;
  public WrappedEpoxyModelClickListener clickListener = null;

  @Override
  public final void bind(Object obj) {
    ((TemplateCategoryItemView) obj).setClickListener(clickListener);
    ((TemplateCategoryItemView) obj).setItemSelected(itemSelected);
    ((TemplateCategoryItemView) obj).setTitle(title);
  }

  @Override
  public final void bind(Object object, EpoxyModel epoxyModel) {
    TemplateCategoryItemView view = (TemplateCategoryItemView) object;
    // A previous model of another type gives nothing to diff against, so every property is set.
    if (!(epoxyModel instanceof TemplateCategoryItemModel)) {
      view.setClickListener(clickListener);
      view.setItemSelected(itemSelected);
      view.setTitle(title);
      return;
    }
    TemplateCategoryItemModel that = (TemplateCategoryItemModel) epoxyModel;
    // Listener changes register only between null and non-null, consistent with equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    if (itemSelected != that.itemSelected) {
      view.setItemSelected(itemSelected);
    }
    final String hash = title;
    if (hash != null ? !hash.equals(that.title) : that.title != null) {
      view.setTitle(title);
    }
  }

  @Override
  public final View buildView(ViewGroup viewGroup) {
    View view = new TemplateCategoryItemView(viewGroup.getContext());
    // -2 is WRAP_CONTENT for both width and height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
    return view;
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int i, int position, int itemCount) {
    // Returns the first argument, ignoring position and item count.
    return i;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final EpoxyModel id(long j) {
    super.id(j);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TemplateCategoryItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TemplateCategoryItemModel that = (TemplateCategoryItemModel) o;
    final String hash = title;
    if (hash != null ? !hash.equals(that.title) : that.title != null) {
      return false;
    }
    if (itemSelected != that.itemSelected) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    // Example: a parent hash of 0, a null title, itemSelected true and no listener give
    // ((0+0)*31+1)*31+0 = 31. Larger values wrap on int overflow.
    int result = super.hashCode() * 28629151;
    final String hash = title;
    result =
      ((result + (hash == null ? 0 : hash.hashCode())) * 31 + (itemSelected ? 1 : 0)) * 31 +
      (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public final void handlePostBind(Object object, int i) {
    TemplateCategoryItemView view = (TemplateCategoryItemView) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    // render is reached only after the state check returns, so it draws a model that has not
    // changed since it was added.
    view.render();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.", i
    );
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Both add calls come before the title check, so a model lacking bit 0 throws only after it
    // has been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public final String toString() {
    final String hash = title;
    String s =
      "TemplateCategoryItemViewModel_{title_String=" +
      hash;
    s =
      s + ", itemSelected_Boolean=" +
      ((Boolean) itemSelected) +
      ", clickListener_OnClickListener=" +
      clickListener +
      "}";
    return (
      s +
      super.toString()
    );
  }

  @Override
  public final void unbind(Object obj) {
    ((TemplateCategoryItemView) obj).setClickListener(null);
  }
}
