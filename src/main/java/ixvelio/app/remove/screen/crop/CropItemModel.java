/*
 * Epoxy model for one crop menu tile, holding a title, an icon resource, a selection flag and a
 * click listener. c() adds it to a controller and requires a title. e() or f() copy the values
 * onto a CropItemView, and a() then renders from that view: the icon image, the title text, and
 * the root layout's selected state and click handler. Listener changes count only between null and
 * non-null, in equals, hashCode and f() alike.
 */
package ixvelio.app.remove.screen.crop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;

import databinding.CropItemBinding;

import java.util.BitSet;

import listeners.ClickListener;

public final class CropItemModel extends f0_2 implements n0_2 {
    /**
     * Required: c() throws unless bit 0 of setFields is set.
     */
    public String title_String = null;
    /**
     * Sized for four flags, but c() reads only bit 0.
     */
    public final BitSet setFields = new BitSet(4);
    /**
     * 0 means no icon; a() then skips setImageResource, so a recycled view keeps whatever image it
     * showed before.
     */
    public int icon_Int = 0;
    public boolean itemSelected_Boolean = false;
    public ClickListener clickListener_OnClickListener = null;

    @Override
    public final void a(int i, Object obj) {
        CropItemView cropItemView = (CropItemView) obj;
        u(i, "The model was changed during the bind call.");
        // Reads from the view's getters, so e() or f() must already have pushed this model's
        // values.
        int icon = cropItemView.getIcon();
        CropItemBinding binding = cropItemView.getBinding();
        // Only positive values are drawable resources
        if (icon > 0) {
            ((AppCompatImageView) binding.iconView).setImageResource(icon);
        }
        TextView textView = (TextView) binding.titleView;
        textView.setText(cropItemView.getTitle());
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.rootLayout;
        // Selection is shown through the root layout's selected state, which state-list drawables
        // in the tile can react to.
        constraintLayout.setSelected(cropItemView.getItemSelected());
        // The listener goes on the root layout, so the whole tile is the touch target.
        constraintLayout.setOnClickListener(cropItemView.getClickListener());
    }

    @Override
    public final void b(int i, Object obj) {
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(x_2 controller) {
        controller.addInternal(this);
        d(controller);
        // The model is already in the controller when a missing title throws.
        if (!this.setFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void e(Object obj) {
        CropItemView cropItemView = (CropItemView) obj;
        // Full bind in a fixed order: icon, listener, selection, title.
        cropItemView.setIcon(this.icon_Int);
        cropItemView.setClickListener(this.clickListener_OnClickListener);
        cropItemView.setItemSelected(this.itemSelected_Boolean);
        cropItemView.setTitle(this.title_String);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CropItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CropItemModel cropItemModel = (CropItemModel) obj;
        cropItemModel.getClass();
        String str = this.title_String;
        if (str != null ? !str.equals(cropItemModel.title_String) : cropItemModel.title_String != null) {
            return false;
        }
        if (this.icon_Int != cropItemModel.icon_Int) {
            return false;
        }
        if (this.itemSelected_Boolean != cropItemModel.itemSelected_Boolean) {
            return false;
        }
        return (this.clickListener_OnClickListener == null) == (cropItemModel.clickListener_OnClickListener == null);
    }

    @Override
    public final void f(Object obj, f0_2 previousModel) {
        CropItemView view = (CropItemView) obj;
        // Without a previous CropItemModel, it falls back to the same full bind as e().
        if (!(previousModel instanceof CropItemModel)) {
            view.setIcon(this.icon_Int);
            view.setClickListener(this.clickListener_OnClickListener);
            view.setItemSelected(this.itemSelected_Boolean);
            view.setTitle(this.title_String);
            return;
        }
        CropItemModel cropItemModel = (CropItemModel) previousModel;
        int i = this.icon_Int;
        // Icon ids are compared by value, so only an actual change is pushed to the view.
        if (i != cropItemModel.icon_Int) {
            view.setIcon(i);
        }
        ClickListener clickListener = this.clickListener_OnClickListener;
        // A listener is pushed only when it changes between null and non-null; when one non-null
        // listener replaces another, the view keeps the old one.
        if ((clickListener == null) != (cropItemModel.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener);
        }
        boolean z = this.itemSelected_Boolean;
        if (z != cropItemModel.itemSelected_Boolean) {
            view.setItemSelected(z);
        }
        String str = this.title_String;
        String str2 = cropItemModel.title_String;
        // The title is compared with String.equals, with null treated as equal to null.
        if (str == null ? str2 != null : !str.equals(str2)) {
            view.setTitle(this.title_String);
        }
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        View cropItemView = new CropItemView(viewGroup.getContext());
        // -2 is WRAP_CONTENT in both directions.
        cropItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return cropItemView;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, with the listener counted as 1 or 0, so
        // equal models get equal hashes.
        int iHashCode = (super.hashCode() * 28629151) + (this.title_String != null ? this.title_String.hashCode() : 0);
        return (((((iHashCode * 31) + this.icon_Int) * 31) + (this.itemSelected_Boolean ? 1 : 0)) * 31) + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Views are built in code by h(), so there is no layout resource to return.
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
     * Clears the view's click listener when this hook runs.
     */
    @Override
    public final void t(Object obj) {
        ((CropItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        // Prints under the prefix CropItemViewModel_, not the class name.
        return "CropItemViewModel_{title_String=" + this.title_String + ", icon_Int=" + this.icon_Int + ", itemSelected_Boolean=" + this.itemSelected_Boolean + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }
}
