/*
 * Epoxy model for one AI art style tile, carrying the style, a selected flag and a click listener.
 * e and f copy these into an AiArtStyleItemView, and f copies only the values that changed since
 * the previous model. a then reads them back from the view to show the premium badge, load the
 * thumbnail and toggle the selection overlay. equals and hashCode see only whether a listener
 * exists, not which one.
 */
package ixvelio.app.remove.screen.aiart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import background.MutableState;

import binding.CollectionBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.AnimeEffect;

public final class AiArtStyleItemViewModel extends EpoxyModel implements GeneratedModel {
    public final BitSet requiredFields;

    public boolean itemSelected;

    public AnimeEffect style;

    public MutableState clickListener;

    public AiArtStyleItemViewModel() {
        BitSet bs = new BitSet(3);
        requiredFields = bs;
        itemSelected = false;
        clickListener = null;
    }

    /**
     * Works from the view's own fields rather than this model's, so the view must already hold a
     * non-null style; isPremium and getThumbnailUrl are called on it without a null check.
     */
    @Override
    public final void a(int position, Object o) {
        AiArtStyleItemView object = (AiArtStyleItemView) o;
        u(position, "The model was changed during the bind call.");
        object.setOnClickListener(object.clickListener);

        final CollectionBinding binding = object.binding;
        ((ImageView) binding.premiumBadge).setVisibility(object.getStyle().isPremium() ? View.VISIBLE : View.GONE);
        ImageView thumbnail = (ImageView) binding.thumbnail;
        var url =  object.getStyle().getThumbnailUrl();

        // The thumbnail URL goes into a request built from the thumbnail's context, with the
        // thumbnail view passed to g and the placeholder drawable passed to both e and d. The
        // built request is then handed to the loader.
        a9.q_2 imageLoader = a9.a_2.a(thumbnail.getContext());
        l9.i_2 request = new l9.i_2(thumbnail.getContext());
        request.c = url;
        request.g(thumbnail);
        request.b();
        request.e(R.drawable.ic_anime_placeholder);
        request.d(R.drawable.ic_anime_placeholder);

        imageLoader.b(request.a());

        ((FrameLayout) binding.selectedOverlay).setVisibility(object.itemSelected ? View.VISIBLE : View.GONE);

    }

    @Override
    public final void b(int position, Object object) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Adds itself to the controller first, then throws IllegalStateException unless bit 0 of
     * requiredFields, which the message ties to the style, is set.
     */
    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setStyle");
        }
    }

    @Override
    public final void e(Object o) {
        AiArtStyleItemView object = (AiArtStyleItemView) o;
        object.setClickListener(clickListener);
        object.setItemSelected(itemSelected);
        object.setStyle(style);
    }

    /**
     * Two models that differ only in which non-null listener they hold are equal, so a new
     * listener alone does not count as a change.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AiArtStyleItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AiArtStyleItemViewModel that = (AiArtStyleItemViewModel) o;
        if ((style != null ? !style.equals(that.style) : that.style != null)) {
            return false;
        }
        if (itemSelected != that.itemSelected) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Partial rebind against a previous model of this type: a listener is pushed only when its
     * presence changes, and style is compared with equals.
     */
    @Override
    public final void f(Object o, EpoxyModel previousModel) {
        AiArtStyleItemView object = (AiArtStyleItemView) o;
        if (!(previousModel instanceof AiArtStyleItemViewModel)) {
            object.setClickListener(clickListener);
            object.setItemSelected(itemSelected);
            object.setStyle(style);
            return;
        }
        AiArtStyleItemViewModel that = (AiArtStyleItemViewModel) previousModel;
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            object.setItemSelected(itemSelected);
        }
        if ((style != null ? !style.equals(that.style) : that.style != null)) {
            object.setStyle(style);
        }
    }

    @Override
    public final View h(ViewGroup parent) {
        View v = new AiArtStyleItemView(parent.getContext());
        // -2 is wrap_content in both directions.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return v;
    }

    @Override
    public final int hashCode() {
        // Matches equals: style and selection fold in fully, while the listener adds 1 or 0 for
        // presence only.
        int result = super.hashCode() * 28629151;
        result = result + (style != null ? style.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    /**
     * Returns this model typed as itself so the id call can be chained.
     */
    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Clears the view's click listener so the view stops holding this model's handler.
     */
    @Override
    public final void t(Object object) {
        ((AiArtStyleItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AiArtStyleItemViewModel_{" +
                "style_AnimeEffect=" + style +
                ", itemSelected_Boolean=" + itemSelected +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }


}
