/*
 * Describes the no-clothing tile, with only a selection flag and a click listener. bind copies
 * both onto a NoneClothItemView, and a then applies the view's stored values to the root of its
 * binding. equals, hashCode and the diffing bind share one comparison rule, which treats the
 * listener only by whether it is null.
 */
package app.editor.cloth;

import android.view.View;
import android.view.ViewGroup;

import app.background.ClickHandler;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.databinding.NoneClothItemBinding;

public final class NoneItemViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Mirrored onto the selected state of the binding root in a.
     */
    public boolean itemSelected;

    public View.OnClickListener clickListener;

    /**
     * Reads the view's fields directly rather than the model's, so it applies whatever bind last
     * stored. The listener is placed on the root, which makes the whole tile clickable.
     */
    @Override
    public final void a(int position, Object object) {
        NoneClothItemView noneClothItemView = (NoneClothItemView) object;
        u(position, "The model was changed during the bind call.");
        NoneClothItemBinding binding = noneClothItemView.binding;
        binding.root.setSelected(noneClothItemView.itemSelected);
        binding.root.setOnClickListener(noneClothItemView.clickListener);
    }

    @Override
    public final void b(int position, Object object) {
        NoneClothItemView noneClothItemView = (NoneClothItemView) object;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    /**
     * Pushes the listener before the selection flag.
     */
    @Override
    public final void bind(Object interimView) {
        NoneClothItemView view = (NoneClothItemView) interimView;
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoneItemViewModel)) return false;
        if (!super.equals(o)) return false;
        NoneItemViewModel that = (NoneItemViewModel) o;
        // A change from one non-null listener to another is not counted as a difference, so such
        // models compare equal.
        if (itemSelected != that.itemSelected) return false;
        if ((clickListener == null) != (that.clickListener == null))
            return false;
        return true;
    }

    /**
     * With a previous model of another type, both properties are set; otherwise each one is set
     * only when it differs under the equals rules.
     */
    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        NoneClothItemView view = (NoneClothItemView) object;
        if (!(previousModel instanceof NoneItemViewModel)) {
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            return;
        }
        NoneItemViewModel that = (NoneItemViewModel) previousModel;
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        NoneClothItemView view = new NoneClothItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // There is no item term, so the selection flag is added straight onto the scaled super
        // hash. For example, with super hash 2, selected set and a listener present, the result is
        // (2*28629151+1)*31+1 = 1775007394.
        result = result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists; views come only from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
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
     * Clears only the listener on the recycled view; the selection state is left as it was.
     */
    @Override
    public final void unbind(Object object) {
        ((NoneClothItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "NoneItemViewModel_{" + "itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
