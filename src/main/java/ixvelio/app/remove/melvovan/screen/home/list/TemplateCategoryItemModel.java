package ixvelio.app.remove.melvovan.screen.home.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import databinding.TemplateCategoryItemBinding;

public final class TemplateCategoryItemModel extends EpoxyModel
    implements GeneratedModel {

  public final BitSet assignedAttributes = new BitSet(3);
  public String title;
  public boolean itemSelected = false;
  public WrappedEpoxyModelClickListener clickListener = null;

  @Override
  public final void e(Object obj) {
    ((TemplateCategoryItemView) obj).setClickListener(clickListener);
    ((TemplateCategoryItemView) obj).setItemSelected(itemSelected);
    ((TemplateCategoryItemView) obj).setTitle(title);
  }

  @Override
  public final void f(Object object, EpoxyModel epoxyModel) {
    TemplateCategoryItemView view = (TemplateCategoryItemView) object;
    if (!(epoxyModel instanceof TemplateCategoryItemModel)) {
      view.setClickListener(clickListener);
      view.setItemSelected(itemSelected);
      view.setTitle(title);
      return;
    }
    TemplateCategoryItemModel that = (TemplateCategoryItemModel) epoxyModel;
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
  public final View h(ViewGroup viewGroup) {
    View view = new TemplateCategoryItemView(viewGroup.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
    return view;
  }

  @Override
  public final int i() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int j(int i) {
    return i;
  }

  @Override
  public final int k() {
    return 0;
  }

  @Override
  public final EpoxyModel l(long j) {
    super.l(j);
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
    int result = super.hashCode() * 28629151;
    final String hash = title;
    result =
      ((result + (hash == null ? 0 : hash.hashCode())) * 31 + (itemSelected ? 1 : 0)) * 31 +
      (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public final void a(int i, Object object) {
    TemplateCategoryItemView view = (TemplateCategoryItemView) object;
    u(i, "The model was changed during the bind call.");
    TemplateCategoryItemBinding binding = view.binding;
    ((TextView) binding.title).setText(view.title);
    boolean selected = view.itemSelected;
    ((TemplateCategoryItemView) binding.root).setSelected(selected);
    view.setOnClickListener(view.clickListener);
  }

  @Override
  public final void b(int i, Object obj) {
    u(
      i, "The model was changed between being added to the controller and being bound."
    );
  }

  @Override
  public final void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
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
  public final void t(Object obj) {
    ((TemplateCategoryItemView) obj).setClickListener(null);
  }
}
