/*
 * An Epoxy model that builds a HomeTopActionView in code and wires a BackgroundClickListener into
 * it. bind applies the listener only when it is new or flips between null and non-null, and t
 * clears it by setting null. Equality and hashing look only at whether a listener is present.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class TopActionModel extends EpoxyModel implements GeneratedModel {
    public BackgroundClickListener clickListener;

    @Override
    public final void a(int position, Object object) {
        HomeTopActionView homeTopActionView = (HomeTopActionView) object;
        // After the position check, the listener stored on the view is attached to both the second
        // ConstraintLayout and the first LinearLayout, so both areas share one handler. The
        // BackgroundClickListener's variant, not the area tapped, decides which controller
        // callback runs.
        u(position, "The model was changed during the bind call.");
        ((ConstraintLayout) homeTopActionView.binding.second).setOnClickListener(homeTopActionView.clickListener);
        ((LinearLayout) homeTopActionView.binding.first).setOnClickListener(homeTopActionView.clickListener);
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
        ((HomeTopActionView) object).setClickListener(this.clickListener);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopActionModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopActionModel other = (TopActionModel) o;
        // Presence alone is compared, so replacing one non-null listener with another does not
        // make the models unequal or trigger a rebind.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        HomeTopActionView homeTopActionView = (HomeTopActionView) object;
        if (!(previousModel instanceof TopActionModel)) {
            homeTopActionView.setClickListener(this.clickListener);
            return;
        }
        TopActionModel topActionModel = (TopActionModel) previousModel;
        // Going from listener A to listener B, with both non-null, skips this set and leaves A on
        // the view.
        if ((clickListener == null) != (topActionModel.clickListener == null)) {
            homeTopActionView.setClickListener(clickListener);
        }
    }

    @Override
    public final View buildView(ViewGroup group) {
        View view = new HomeTopActionView(group.getContext());
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height, so the bar spans the row
        // and takes its content's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // The listener adds only 1 or 0, matching equals so that equal models also hash equal.
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // The view is built in code by buildView, so no layout resource exists and this always
        // throws.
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
        ((HomeTopActionView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeTopActionViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
