/*
 * Epoxy model for one adjustment tool button, carrying a title, an icon resource, a selected flag
 * and a click listener. e and f push these fields into an AdjustmentItemView, and f sets only the
 * ones that differ from the previous model. a then reads the values back from the view to update
 * the binding's icon image and container. equals and hashCode compare the listener only by whether
 * it is present, so diffing treats a new listener instance as no change.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import android.view.View;
import android.view.ViewGroup;

import background.MutableState;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.mbridge.msdk.videocommon.view.rpKW.OIfPOkyva;

import java.util.BitSet;

import databinding.PassportMakerEditorAdjustmentItemViewBinding;

public final class AdjustItemViewModel extends EpoxyModel implements GeneratedModel {
    public final BitSet requiredFields;

    public MutableState clickListener;

    public int icon;

    public boolean itemSelected;

    public String title;

    public AdjustItemViewModel() {
        BitSet bs = new BitSet(4);
        requiredFields = bs;
        icon = 0;
        itemSelected = false;
        clickListener = null;
    }

    /**
     * Works from the view's own stored values rather than this model's fields, so the binding
     * shows whatever e or f last set. An icon of 0 or below is skipped, which leaves the image
     * shown before. The selection state goes to both the container and the icon, so either can use
     * selected-state drawables.
     */
    @Override
    public final void a(int position, Object o) {
        AdjustmentItemView object = (AdjustmentItemView) o;
        u(position, "The model was changed during the bind call.");
        int drawableResToCheck = object.getIcon();
        Number drawableResToSet = drawableResToCheck <= 0 ? null : drawableResToCheck;
        PassportMakerEditorAdjustmentItemViewBinding binding = object.getBinding();
        if (drawableResToSet != null) {
            binding.iconImage.setImageResource(drawableResToSet.intValue());
        }
        binding.itemContainer.setSelected(object.getItemSelected());
        binding.iconImage.setSelected(object.getItemSelected());
        binding.itemContainer.setOnClickListener(object.getClickListener());
    }

    @Override
    public final void b(int position, Object object) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Registers with the controller before validating, then throws IllegalStateException if no
     * title was set; title is the only property checked here.
     */
    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
        if (title == null) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void e(Object o) {
        AdjustmentItemView object = (AdjustmentItemView) o;
        object.setIcon(icon);
        object.setClickListener(clickListener);
        object.setItemSelected(itemSelected);
        object.setTitle(title);
    }

    /**
     * Listener identity is ignored: two models with the same title, icon and selection, each
     * holding any non-null listener, are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdjustItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdjustItemViewModel that = (AdjustItemViewModel) o;
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if (icon != that.icon) {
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
     * With a previous model of this type, only the differing properties are set. Because listeners
     * are compared by presence, a different non-null listener replacing an earlier non-null one is
     * not pushed here.
     */
    @Override
    public final void f(Object o, EpoxyModel previousModel) {
        AdjustmentItemView object = (AdjustmentItemView) o;
        if (!(previousModel instanceof AdjustItemViewModel)) {
            object.setIcon(icon);
            object.setClickListener(clickListener);
            object.setItemSelected(itemSelected);
            object.setTitle(title);
            return;
        }
        AdjustItemViewModel that = (AdjustItemViewModel) previousModel;
        if (icon != that.icon) {
            object.setIcon(icon);
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            object.setItemSelected(itemSelected);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title);
        }
    }

    @Override
    public final View h(ViewGroup parent) {
        AdjustmentItemView v = new AdjustmentItemView(parent.getContext());
        // -2 is wrap_content for both width and height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return v;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: title, icon and selection fold in fully, while the listener adds only 1
        // or 0 for presence, so equal models get equal hashes.
        int result = super.hashCode() * 28629151;
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + icon;
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    /**
     * The view is built in code by h, so a layout resource id is not supported.
     */
    @Override
    public final int i() {
        throw new UnsupportedOperationException(OIfPOkyva.ELwD);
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
     * Clears the view's click listener so the view no longer holds this model's handler.
     */
    @Override
    public final void t(Object object) {
        ((AdjustmentItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AdjustItemViewModel_{" +
                "title_String=" + title +
                ", icon_Int=" + icon +
                ", itemSelected_Boolean=" + itemSelected +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

}
