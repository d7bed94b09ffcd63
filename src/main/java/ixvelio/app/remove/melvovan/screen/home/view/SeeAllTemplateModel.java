/*
 * An Epoxy model for a "see all" entry that builds a SeeAllTemplateView in code and gives it a
 * CategoryClickListenerModel. buildView creates the view and bind applies the listener. t clears
 * the listener by setting it to null. Equality and hashing look only at whether a listener is
 * present, not at which listener it is.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.screen.picker.PickerViewActionHandler;

public final class SeeAllTemplateModel extends EpoxyModel implements GeneratedModel {
    public CategoryClickListenerModel clickListener;

    @Override
    public final void a(int position, Object object) {
        SeeAllTemplateView seeAllTemplateView = (SeeAllTemplateView) object;
        u(position, "The model was changed during the bind call.");
        com.bumptech.glide.c_2.u(seeAllTemplateView.binding.clMain, new PickerViewActionHandler(seeAllTemplateView, 5));
    }

    @Override
    public final void b(int position, Object object) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        ((SeeAllTemplateView) object).setClickListener(clickListener);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SeeAllTemplateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SeeAllTemplateModel other = (SeeAllTemplateModel) o;
        // Only null-ness is compared, so two models holding different non-null listeners are
        // equal. Epoxy's diffing then treats a swapped listener as no change.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        SeeAllTemplateView seeAllTemplateView = (SeeAllTemplateView) object;
        if (!(previousModel instanceof SeeAllTemplateModel)) {
            seeAllTemplateView.setClickListener(clickListener);
            return;
        }
        SeeAllTemplateModel seeAllTemplateModel = (SeeAllTemplateModel) previousModel;
        // When the previous model is the same type, the listener is reset only if it flips between
        // null and non-null. For example, going from listener A to listener B leaves A on the
        // view.
        if ((clickListener == null) != (seeAllTemplateModel.clickListener == null)) {
            seeAllTemplateView.setClickListener(clickListener);
        }
    }

    @Override
    public final View buildView(ViewGroup group) {
        View view = new SeeAllTemplateView(group.getContext());
        // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height, so the entry sizes to
        // its content horizontally and fills the row vertically.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return view;
    }

    @Override
    public final int hashCode() {
        // The hash follows equals: the listener adds only 1 or 0, so models that compare equal
        // also hash equal.
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // buildView constructs the view in code, so there is no layout resource to return and this
        // always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int spanCount) {
        return spanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void t(Object object) {
        ((SeeAllTemplateView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
