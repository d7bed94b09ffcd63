/*
 * Epoxy model for a programmatically built BackdropItemView, carrying a ClothItem, a selection
 * flag and a click listener. e pushes all three onto the view, and f pushes only those that
 * changed against a previous model of the same type. a then renders the selection state and loads
 * the thumbnail from what the view holds. equals and hashCode treat the listener only by whether
 * it is null, matching how f compares it.
 */
package norvitra.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import click.ItemClickListener;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.BackdropItemBinding;

import app.imageloader.ImageLoader;
import app.imageloader.ImageLoaderProvider;

import request.ImageRequestBuilder;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

import app.util.WrapperAdapter;

public final class BackdropItemViewModel extends f0_2 implements n0_2 {

    public ClothItem item;
    public boolean itemSelected;
    public ItemClickListener clickListener;

    /**
     * Reads state back from the view, not the model. The selection flag drives four views and the
     * check mark's visibility, and a thumbnail request is queued only when the view has an item. A
     * null thumbnail URL leaves the request data null.
     */
    @Override
    public final void a(int id, Object holder) {
        BackdropItemView view = (BackdropItemView) holder;
        u(id, "The model was changed during the bind call.");
        BackdropItemBinding binding = view.getBinding();
        binding.itemContainer.setSelected(view.itemSelected);
        binding.thumbnail.setSelected(view.itemSelected);
        binding.checkMark.setVisibility(!view.itemSelected ? View.GONE : View.VISIBLE);
        binding.selectionFrame.setSelected(view.itemSelected);
        binding.contentFrame.setVisibility(View.VISIBLE);

        ClothItem item = view.getItem();
        if (item != null) {
            String thumbnailUrl = item != null ? item.getThumbnailUrl() : null;
            Uri uri = null;
            if (thumbnailUrl != null) {
                uri = Uri.parse(thumbnailUrl);
            }

            ShapeableImageView imageView = binding.thumbnail;
            ImageLoader imageLoader = ImageLoaderProvider.get(imageView.getContext());
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
            requestBuilder.data = uri;
            requestBuilder.target(imageView);
            requestBuilder.placeholder(R.drawable.ic_silverai_place_holder);
            requestBuilder.listener = new WrapperAdapter(view);
            imageLoader.enqueue(requestBuilder.build());
        }
        // The click listener is attached even when the item is null.
        binding.itemContainer.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void b(int id, Object holder) {
        BackdropItemView view = (BackdropItemView) holder;
        u(id, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Registers itself through addInternal before calling d with the same controller.
     */
    @Override
    public final void c(x_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        BackdropItemView view = (BackdropItemView) holder;
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setItem(this.item);
    }

    /**
     * Items are compared null-safely with equals, but two different non-null listeners count as
     * equal.
     */
    public final boolean equals(Object epoxyModel) {
        if (epoxyModel == this) {
            return true;
        } else if (!(epoxyModel instanceof BackdropItemViewModel)) {
            return false;
        } else if (!super.equals(epoxyModel)) {
            return false;
        } else {
            BackdropItemViewModel model = (BackdropItemViewModel) epoxyModel;
            model.getClass();
            ClothItem item = this.item;
            if (item != null ? !item.equals(model.item) : model.item != null) {
                return false;
            } else if (this.itemSelected != model.itemSelected) {
                return false;
            } else {
                return (this.clickListener == null) == (model.clickListener == null);
            }
        }
    }

    @Override
    public final void f(Object holder, f0_2 previousModel) {
        BackdropItemView view = (BackdropItemView) holder;
        // With no comparable previous model, every property is set as in e.
        if (!(previousModel instanceof BackdropItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setItem(this.item);
            return;
        }
        BackdropItemViewModel model = (BackdropItemViewModel) previousModel;
        ItemClickListener listener = this.clickListener;
        // A listener is reapplied only when it switches between null and non-null, so swapping one
        // non-null listener for another leaves the old one on the view.
        if ((listener == null) != (model.clickListener == null)) {
            view.setClickListener(listener);
        }
        boolean selected = this.itemSelected;
        if (selected != model.itemSelected) {
            view.setItemSelected(selected);
        }
        ClothItem item = this.item;
        ClothItem item1 = model.item;
        if (item != null ? !item.equals(item1) : item1 != null) {
            view.setItem(this.item);
        }
    }

    @Override
    public final View h(ViewGroup parent) {
        BackdropItemView view = new BackdropItemView(parent.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        ClothItem item = this.item;
        // Same null-based rule as equals: the listener adds 1 or 0. With a null item, selected
        // true and a listener set, the value is ((h * 28629151) * 31 + 1) * 31 + 1, where h is the
        // parent hash.
        return ((((result + (item != null ? item.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Views come only from h, so asking for a layout resource is an error.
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
    public final f0_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Clears the listener on the view so it no longer holds this model's listener.
     */
    @Override
    public final void t(Object holder) {
        ((BackdropItemView) holder).setClickListener(null);
    }

    public final String toString() {
        String modelClass = "BackdropItemViewModel_{item_ClothItem=" + this.item + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
        return modelClass;
    }
}
