/*
 * Describes one clothing tile for an Epoxy list. The controller adds the model with addTo, and
 * bind copies the item, the selection flag and the click listener onto a ClothItemView. The method
 * a then reads those values back from the view. It uses them to style the container, image, check
 * icon and overlay, and to queue the item's image load. The diffing bind overload pushes only the
 * properties that differ under the same comparison rules as equals and hashCode, so all three must
 * stay in step when a property is added. The view is built in code, so no layout resource backs
 * it.
 */
package app.editor.cloth;

import app.callbacks.ItemLoadListener;

import app.imageloader.ImageLoader;
import app.imageloader.ImageLoaderProvider;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.imagerequest.ImageRequestBuilder;

import app.viewbinding.ClothItemBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

public final class ClothItemViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Cloth entry whose image URL is loaded into the tile; when it is null, a sends no image
     * request.
     */
    public ClothItem item;

    public boolean itemSelected;

    /**
     * Compared only by whether it is null, so swapping one non-null listener for another leaves
     * equals true, and the diffing bind keeps the view's old listener.
     */
    public View.OnClickListener clickListener;

    /**
     * Takes every value from the view's getters, not from the model fields, so it shows whatever
     * bind last stored on the view. The progress bar is made visible before the request is queued,
     * and the request reports to an ItemLoadListener that is given this view.
     */
    @Override
    public final void a(int position, Object object) {
        ClothItemView clothItemView = (ClothItemView) object;
        u(position, "The model was changed during the bind call.");
        ClothItemBinding binding = clothItemView.getBinding();
        ((ConstraintLayout) binding.container).setSelected(clothItemView.getItemSelected());
        boolean selected = clothItemView.getItemSelected();
        ShapeableImageView imageView = (ShapeableImageView) binding.imageView;
        imageView.setSelected(selected);
        ((ImageView) binding.checkIcon).setVisibility(clothItemView.getItemSelected() ? View.VISIBLE : View.GONE);
        ((View) binding.selectionOverlay).setSelected(clothItemView.getItemSelected());
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        ClothItem clothItem = clothItemView.getItem();
        if (clothItem != null) {
            String url;
            Uri uri;
            // A missing image URL yields a null Uri, which is still set as the request data,
            // together with the placeholder drawable.
            if (clothItem != null && (url = clothItem.getImageUrl()) != null) {
                uri = Uri.parse(url);
            } else {
                uri = null;
            }
            ImageLoader imageLoader = ImageLoaderProvider.get(imageView.getContext());
            ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
            builder.data = uri;
            builder.target(imageView);
            builder.placeholder(R.drawable.ic_silverai_place_holder);
            builder.listener = new ItemLoadListener(clothItemView, 26);
            imageLoader.enqueue(builder.build());
        }
        ((ConstraintLayout) binding.container).setOnClickListener(clothItemView.getClickListener());
    }

    @Override
    public final void b(int position, Object object) {
        ClothItemView clothItemView = (ClothItemView) object;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    /**
     * Full bind with no previous model: all three properties are pushed, with the listener and the
     * selection flag set before the item.
     */
    @Override
    public final void bind(Object interimView) {
        ClothItemView view = (ClothItemView) interimView;
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
        view.setItem(item);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClothItemViewModel)) return false;
        if (!super.equals(o)) return false;
        ClothItemViewModel that = (ClothItemViewModel) o;
        // Null-safe item comparison: two null items count as equal, while a null item and a
        // non-null item do not.
        if (item != null ? !item.equals(that.item) : that.item != null)
            return false;
        if (itemSelected != that.itemSelected) return false;
        if ((clickListener == null) != (that.clickListener == null))
            return false;
        return true;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        ClothItemView view = (ClothItemView) object;
        if (!(previousModel instanceof ClothItemViewModel)) {
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            view.setItem(item);
            return;
        }
        ClothItemViewModel that = (ClothItemViewModel) previousModel;
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected);
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            view.setItem(item);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        ClothItemView view = new ClothItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // The item hash is added without a multiplier, and each later field scales the running
        // total by 31. For example, with super hash 1, a null item, selected set and a listener
        // present, the result is (28629151*31+1)*31+1, wrapping on int overflow.
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // Always throws, since views for this model come only from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so that calls can be chained on the model.
        super.id(id);
        return this;
    }

    @Override
    public final int j(int totalSpanCount) {
        // Returns the span count it receives, unchanged.
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    /**
     * Only the click listener is cleared, so a recycled view cannot fire this model's listener;
     * the item and the selection flag stay on the view until the next bind.
     */
    @Override
    public final void unbind(Object object) {
        ((ClothItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        // Appends super.toString() after the property list.
        return "ClothItemViewModel_{" + "item_ClothItem=" + item + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
