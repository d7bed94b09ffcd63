/*
 * Epoxy model for one hair-style tile. The controller fills it through the style, itemSelected and
 * clickListener setters, and c() adds it to the controller and requires that a style was given.
 * e() or f() then copy the values onto an AiHairStyleItemView, and a() renders from that view's
 * getters. equals, hashCode and f() compare the click listener only by whether it is null, so
 * swapping one listener for another does not count as a change. Views are built in code by h(),
 * not from a layout resource.
 */
package ixvelio.app.remove.screen.aihair;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;


import ixvelio.app.remove.R;
import ixvelio.app.remove.data.AIHairStyle;

import viewbinding.AiHairStyleItemBinding;

public final class AiHairStyleItemModel extends f0_2 implements n0_2 {
    /**
     * Required: c() throws if its setter was never called, and a() dereferences the view's style
     * without a null check.
     */
    public AIHairStyle style_AIHairStyle = null;
    /**
     * One bit per setter, in the order style, itemSelected, clickListener; only bit 0 is checked,
     * in c().
     */
    public final BitSet setFields = new BitSet(3);
    public boolean itemSelected_Boolean = false;
    public View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public final void a(int i, Object obj) {
        AiHairStyleItemView aiHairStyleItemView = (AiHairStyleItemView) obj;
        u(i, "The model was changed during the bind call.");
        // Everything below reads the view's getters rather than this model's fields, so the view
        // must already hold the values pushed by e() or f().
        aiHairStyleItemView.setOnClickListener(aiHairStyleItemView.getClickListener());
        aiHairStyleItemView.setSelected(aiHairStyleItemView.getItemSelected());
        AiHairStyleItemBinding viewBinding = aiHairStyleItemView.getBinding();
        ((FrameLayout) viewBinding.selectionFrame).setVisibility(aiHairStyleItemView.getItemSelected() ? View.VISIBLE : View.GONE);
        ((ImageView) viewBinding.checkIcon).setVisibility(aiHairStyleItemView.getItemSelected() ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) viewBinding.nameText;
        // Typeface style 1 is bold and 0 is normal, so only the selected tile's name appears bold.
        if (aiHairStyleItemView.getItemSelected()) {
            textView.setTypeface(null, 1);
        } else {
            textView.setTypeface(null, 0);
        }
        ((ImageView) viewBinding.premiumIcon).setVisibility(aiHairStyleItemView.getStyle().isPremium() ? View.VISIBLE : View.GONE);
        ((ImageView) viewBinding.loading).setVisibility(View.VISIBLE);
        // The loading indicator is made visible before the request is queued; the listener
        // attached below receives Coil's callbacks for this request.
        ShapeableImageView shapeableImageView = (ShapeableImageView) viewBinding.thumbnailImage;
        String thumbnailUrl = aiHairStyleItemView.getStyle().getThumbnailUrl();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
        coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
        // The thumbnail URL goes to Coil as is, and the same placeholder drawable serves both
        // while loading and on failure.
        imageRequestBuilder.data(thumbnailUrl);
        imageRequestBuilder.target(shapeableImageView);
        imageRequestBuilder.crossfade(true);
        imageRequestBuilder.placeholder(R.drawable.ic_anime_placeholder);
        imageRequestBuilder.error(R.drawable.ic_anime_placeholder);
        imageRequestBuilder.listener(new ixvelio.app.remove.screen.aiart.AiArtEventHandler(aiHairStyleItemView, 2));
        // enqueue loads asynchronously, so the name text below is set before the image arrives.
        imageLoader.enqueue(imageRequestBuilder.build());
        textView.setText(aiHairStyleItemView.getStyle().getName());
    }

    // The builder setters the controller calls (written from AiHairStyleEpoxyController).
    public final AiHairStyleItemModel style(AIHairStyle style) {
        // Each setter records its bit before storing the value and returns this for chaining.
        this.setFields.set(0);
        this.style_AIHairStyle = style;
        return this;
    }

    public final AiHairStyleItemModel itemSelected(boolean itemSelected) {
        this.setFields.set(1);
        this.itemSelected_Boolean = itemSelected;
        return this;
    }

    public final AiHairStyleItemModel clickListener(View.OnClickListener clickListener) {
        this.setFields.set(2);
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Override
    public final void b(int i, Object obj) {
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(x_2 controller) {
        // The model is added to the controller before the style check, so a missing style throws
        // only after addInternal has run.
        controller.addInternal(this);
        d(controller);
        if (!this.setFields.get(0)) {
            throw new IllegalStateException("A value is required for setStyle");
        }
    }

    @Override
    public final void e(Object obj) {
        // Full bind: pushes all three values, listener first and style last.
        AiHairStyleItemView view = (AiHairStyleItemView) obj;
        view.setClickListener(this.clickListener_OnClickListener);
        view.setItemSelected(this.itemSelected_Boolean);
        view.setStyle(this.style_AIHairStyle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AiHairStyleItemModel)) {
            return false;
        }
        // Superclass equality is checked first, then style by equals, then selection, then the
        // listener by null-ness only.
        if (!super.equals(obj)) {
            return false;
        }
        AiHairStyleItemModel aiHairStyleItemModel = (AiHairStyleItemModel) obj;
        aiHairStyleItemModel.getClass();
        AIHairStyle aIHairStyle = this.style_AIHairStyle;
        if (aIHairStyle != null ? !aIHairStyle.equals(aiHairStyleItemModel.style_AIHairStyle) : aiHairStyleItemModel.style_AIHairStyle != null) {
            return false;
        }
        if (this.itemSelected_Boolean != aiHairStyleItemModel.itemSelected_Boolean) {
            return false;
        }
        return (this.clickListener_OnClickListener == null) == (aiHairStyleItemModel.clickListener_OnClickListener == null);
    }

    @Override
    public final void f(Object obj, f0_2 previousModel) {
        AiHairStyleItemView view = (AiHairStyleItemView) obj;
        // Without a previous model of this type, it falls back to the same full bind as e().
        if (!(previousModel instanceof AiHairStyleItemModel)) {
            view.setClickListener(this.clickListener_OnClickListener);
            view.setItemSelected(this.itemSelected_Boolean);
            view.setStyle(this.style_AIHairStyle);
            return;
        }
        AiHairStyleItemModel aiHairStyleItemModel = (AiHairStyleItemModel) previousModel;
        View.OnClickListener clickListener = this.clickListener_OnClickListener;
        // The listener is pushed only on a change between null and non-null; one non-null listener
        // replacing another is not passed to the view.
        if ((clickListener == null) != (aiHairStyleItemModel.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener);
        }
        boolean z = this.itemSelected_Boolean;
        if (z != aiHairStyleItemModel.itemSelected_Boolean) {
            view.setItemSelected(z);
        }
        AIHairStyle style = this.style_AIHairStyle;
        AIHairStyle style2 = aiHairStyleItemModel.style_AIHairStyle;
        // Style is pushed when equals reports a difference, with null treated as equal to null.
        if (style == null ? style2 != null : !style.equals(style2)) {
            view.setStyle(this.style_AIHairStyle);
        }
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        View aiHairStyleItemView = new AiHairStyleItemView(viewGroup.getContext());
        // -2 is WRAP_CONTENT for both width and height.
        aiHairStyleItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return aiHairStyleItemView;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares, with the listener counted as 1 or 0, so
        // equal models hash equally.
        int iHashCode = (super.hashCode() * 28629151) + (this.style_AIHairStyle != null ? this.style_AIHairStyle.hashCode() : 0);
        return (((iHashCode * 31) + (this.itemSelected_Boolean ? 1 : 0)) * 31) + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Views come from h(), so asking for a layout resource throws.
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
     * Clears the view's click listener, so the view no longer holds this model's listener.
     */
    @Override
    public final void t(Object obj) {
        ((AiHairStyleItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        // The printed prefix is AiHairStyleItemViewModel_, not this class's name, which matters
        // when searching logs.
        return "AiHairStyleItemViewModel_{style_AIHairStyle=" + this.style_AIHairStyle + ", itemSelected_Boolean=" + this.itemSelected_Boolean + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

}
