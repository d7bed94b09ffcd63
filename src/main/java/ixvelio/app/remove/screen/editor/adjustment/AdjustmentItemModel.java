/*
 * List item model that creates an AdjustItemView in code and holds its icon, title, selection and
 * click listener. The fields are first pushed onto the view. They go all at once, or, when the
 * previous model is also an AdjustmentItemModel, only the ones that differ. The step in a then
 * reads them back from the view into its icon, title and root. Equality and hashing use the same
 * fields, count the listener only by whether it is null, and treat the value slot as fixed at 0.0.
 */
package ixvelio.app.remove.screen.editor.adjustment;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;
import com.bytedance.sdk.openadsdk.core.video.b.bJ.NBEVgezo;

import databinding.AdjustItemBinding;

import java.util.BitSet;

import listener.ItemClickListener;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

public final class AdjustmentItemModel extends f0_2 implements n0_2 {
    public String title;
    /**
     * c throws IllegalStateException unless bit 0 is set.
     */
    public final BitSet setFlags = new BitSet(5);
    /**
     * Icon resource id; 0 or less leaves the bound image unchanged.
     */
    public int icon = 0;
    public boolean itemSelected = false;
    public ItemClickListener clickListener = null;

    @Override
    public final void a(int position, Object object) {
        AdjustItemView view = (AdjustItemView)object;
        u(position, "The model was changed during the bind call.");
        // Reads back what e or f stored on the view. A non-positive icon id, for example 0,
        // becomes null and the image is not replaced.
        Integer iconRes = view.getIcon() > 0 ? Integer.valueOf(view.getIcon()) : null;
        AdjustItemBinding binding = view.getBinding();
        if (iconRes != null) {
            int resId = iconRes;
            binding.icon.setImageResource(resId);
        }
        binding.title.setText(view.getTitle());
        boolean selected = view.getItemSelected();
        View root = binding.root;
        root.setSelected(selected);
        root.setOnClickListener(view.getClickListener());
        // Selected items tint the icon blue_500 and others ink_500, matching the root's selected
        // state set above.
        int colorRes = view.getItemSelected() ? R.color.blue_500 : R.color.ink_500;
        int color = ContextCompat.getColor(view.getContext(), colorRes);
        binding.icon.setColorFilter(color);
    }

    @Override
    public final void b(int position, Object object) {
        AdjustItemView view = (AdjustItemView)object;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(x_2 controller) {
        // The required-title check runs only after the model is added and d is called, so a
        // missing title throws after registration.
        controller.addInternal(this);
        d(controller);
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void e(Object object) {
        AdjustItemView view = (AdjustItemView)object;
        view.setIcon(this.icon);
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        // The view always receives value 0.0; this model holds no value field.
        view.setValue(0.0f);
        view.setTitle(this.title);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AdjustmentItemModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        AdjustmentItemModel other = (AdjustmentItemModel)object;
        String title = this.title;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if (this.icon != other.icon) {
            return false;
        }
        if (this.itemSelected != other.itemSelected) {
            return false;
        }
        // Both sides of this comparison are the fixed value 0.0, so this check always passes.
        if (Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        // Listeners count as equal when both are null or both are non-null, so two different
        // non-null listeners compare equal.
        return (this.clickListener == null ? 1 : 0) == (other.clickListener == null ? 1 : 0);
    }

    @Override
    public final void f(Object object, f0_2 previous) {
        AdjustItemView view = (AdjustItemView)object;
        // With no comparable previous model, every field is pushed just as e does.
        if (!(previous instanceof AdjustmentItemModel)) {
            view.setIcon(this.icon);
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setValue(0.0f);
            view.setTitle(this.title);
            return;
        }
        AdjustmentItemModel previousModel = (AdjustmentItemModel)previous;
        int icon = this.icon;
        if (icon != previousModel.icon) {
            view.setIcon(icon);
        }
        ItemClickListener clickListener = this.clickListener;
        // The listener is re-sent only when its null-ness changes, matching equals; swapping one
        // non-null listener for another is not pushed here.
        if ((clickListener == null ? 1 : 0) != (previousModel.clickListener == null ? 1 : 0)) {
            view.setClickListener(clickListener);
        }
        boolean selected = this.itemSelected;
        if (selected != previousModel.itemSelected) {
            view.setItemSelected(selected);
        }
        if (Float.compare(0.0f, 0.0f) != 0) {
            view.setValue(0.0f);
        }
        String title = this.title;
        String previousTitle = previousModel.title;
        if (title != null ? !title.equals(previousTitle) : previousTitle != null) {
            view.setTitle(this.title);
        }
    }

    @Override
    public final View h(ViewGroup group) {
        View view = new AdjustItemView(group.getContext());
        // -2 is WRAP_CONTENT for both width and height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        view.setLayoutParams(marginLayoutParams);
        return view;
    }

    @Override
    public final int hashCode() {
        // The powers of 31 follow the field order title, icon, selection, value and listener.
        // 28629151 is 31^5, and the 961 (31^2) step includes the value slot, which adds 0.
        int result = super.hashCode() * 28629151;
        String title = this.title;
        return (((result + (title != null ? title.hashCode() : 0)) * 31 + this.icon) * 31 + (this.itemSelected ? 1 : 0)) * 961 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // The view is built in h, so asking for a layout resource id always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int spanCount) {
        // Returns its argument unchanged, for example 4 for 4.
        return spanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final f0_2 l(long id) {
        // Passes the id to the base l and returns this so calls can be chained.
        super.l(id);
        return this;
    }

    /**
     * Sets the view's click listener to null, detaching it.
     */
    @Override
    public final void t(Object object) {
        ((AdjustItemView)object).setClickListener(null);
    }

    @Override
    public final String toString() {
        // Lists the title, icon, selection, the fixed value 0.0 and the listener, then appends the
        // base class text.
        return new StringBuilder(NBEVgezo.atCUhpDFo).append(this.title).append(", icon_Int=").append(this.icon)
                .append(", itemSelected_Boolean=").append(this.itemSelected).append(", value_Float=0.0, clickListener_OnClickListener=")
                .append(this.clickListener).append("}").append(super.toString()).toString();
    }
}
