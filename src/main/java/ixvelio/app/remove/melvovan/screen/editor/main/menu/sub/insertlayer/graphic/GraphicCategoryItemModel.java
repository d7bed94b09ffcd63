/*
 * Binds one category tile in an Epoxy list. The model holds a title, an image url, a selected flag
 * and a click listener, builds a CategoryItemView in code, and pushes those values onto that view.
 * A full push sets all four, while the diff path compares with the previously bound model and
 * resends only what changed. Equality and hashing use the same four values, with the listener
 * counted only by whether it is null, so diffing and the partial updates agree.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import image.ImageLoader;
import image.ImageLoaderProvider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import databinding.GraphicCategoryItemBinding;

import request.ImageRequestBuilder;

import ixvelio.app.remove.R;

public final class GraphicCategoryItemModel extends EpoxyModel
    implements GeneratedModel {

  public final BitSet assignedAttributes = new BitSet(4);
  /**
   * Required: c throws before adding the model when this is still null.
   */
  public String title;
  public String url = null;
  public boolean itemSelected = false;
  public WrappedEpoxyModelClickListener clickListener = null;

  @Override
  public final void e(Object object) {
    CategoryItemView view = (CategoryItemView) object;
    view.setClickListener(clickListener);
    view.setItemSelected(itemSelected);
    view.setTitle(title);
    view.setUrl(url);
  }

  @Override
  public final void f(Object object, EpoxyModel epoxyModel) {
    CategoryItemView view = (CategoryItemView) object;
    if (!(epoxyModel instanceof GraphicCategoryItemModel)) {
      view.setClickListener(clickListener);
      view.setItemSelected(itemSelected);
      view.setTitle(title);
      view.setUrl(url);
      return;
    }
    GraphicCategoryItemModel that = (GraphicCategoryItemModel) epoxyModel;
    // The listener is compared by null-ness only, so replacing one non-null listener with another
    // does not call setClickListener here.
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    if (itemSelected != that.itemSelected) {
      view.setItemSelected(itemSelected);
    }
    final String hash = title;
    // Null-safe comparison: two null titles count as equal, and a null title against a non-null
    // one triggers setTitle.
    if (hash != null ? !hash.equals(that.title) : that.title != null) {
      view.setTitle(title);
    }
    final String hashhash = url;
    if (hashhash != null ? !hashhash.equals(that.url) : that.url != null) {
      view.setUrl(url);
    }
  }

  @Override
  public final View h(ViewGroup viewGroup) {
    View view = new CategoryItemView(viewGroup.getContext());
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the tile sizes to its content in both
    // directions.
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
    if (!(o instanceof GraphicCategoryItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GraphicCategoryItemModel that = (GraphicCategoryItemModel) o;
    final String hash = title;
    if (hash != null ? !hash.equals(that.title) : that.title != null) {
      return false;
    }
    final String hashhash = url;
    if (hashhash != null ? !hashhash.equals(that.url) : that.url != null) {
      return false;
    }
    if (itemSelected != that.itemSelected) {
      return false;
    }
    // Only listener null-ness is compared, matching f, so models that differ only in which
    // listener they hold are equal.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    // Every field used by equals feeds the hash, so equal models hash alike, and int overflow
    // simply wraps. Example: with a parent hash of 0, a null title and url, itemSelected true and
    // a listener set, the steps give 0, then 0, then (0*31+1)*31+1 = 32.
    int result = super.hashCode() * 28629151;
    final String hash = title;
    result = (result + (hash == null ? 0 : hash.hashCode())) * 31;
    final String hashhash = url;
    result =
      ((result + (hashhash == null ? 0 : hashhash.hashCode())) * 31 +
      (itemSelected ? 1 : 0)) * 31 +
      (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public final void a(int i, Object object) {
    CategoryItemView view = (CategoryItemView) object;
    u(i, "The model was changed during the bind call.");
    GraphicCategoryItemBinding binding = view.binding;
    ImageView imageView = (ImageView) binding.image;
    // The url, selection and listener are read from the view's own fields rather than from this
    // model, so the view must already hold current values.
    String imageUrl = view.url;
    ImageLoader imageloader =
      ImageLoaderProvider.get(imageView.getContext());
    ImageRequestBuilder imagerequestbuilder =
      new ImageRequestBuilder(imageView.getContext());
    imagerequestbuilder.data = imageUrl;
    imagerequestbuilder.target(imageView);
    imagerequestbuilder.placeholder(R.drawable.ic_image_place_holder);
    imagerequestbuilder.error(R.drawable.ic_ixvelio_place_holder);
    imageloader.enqueue(imagerequestbuilder.build());
    ((TextView) binding.title).setText(view.getTitle());
    boolean selected = view.itemSelected;
    ((CategoryItemView) binding.root).setSelected(selected);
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
    // The title check runs before addInternal, so a model without a title never reaches the
    // controller.
    if (title == null) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final String toString() {
    final String hash = title;
    final String hashhash = url;
    String s =
      "GraphicCategoryItemViewModel_{title_String=" +
      hash +
      ", url_String=" +
      hashhash;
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
    ((CategoryItemView) obj).setClickListener(null);
  }
}
