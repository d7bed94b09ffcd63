/*
 * Describes one generate-more row by holding a count, a pro flag and a click listener, with each
 * builder setter calling onMutation before it assigns. h creates a full-width
 * GenerateMoreItemView, and e copies all three fields onto it. f does the same for a fresh bind,
 * but against a previous GenMoreModel it copies only the fields that differ. a then renders text
 * and badge from what the view now holds. equals and hashCode compare the count, the pro flag and
 * only whether a listener is present.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;

import app.background.ClickHandler;
import app.misc.CollectionItemBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.picker.PickerViewActionHandler;

public final class GenMoreModel extends f0_2 implements n0_2 {
    public View.OnClickListener clickListener;
    public int numMore;
    public boolean pro;

    // The generated model's setters, under the names BackgroundGenerationController calls.
    public GenMoreModel numGenMore(int numMore) {
        onMutation();
        this.numMore = numMore;
        return this;
    }

    public GenMoreModel isPro(boolean pro) {
        onMutation();
        this.pro = pro;
        return this;
    }

    public GenMoreModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final void a(int position, Object obj) {
        // Reads the count and pro flag back from the view rather than from this model, so it shows
        // whatever e or f last set there.
        GenerateMoreItemView generateMoreItemView = (GenerateMoreItemView) obj;
        u(position, "The model was changed during the bind call.");
        CollectionItemBinding collectionItemBinding = generateMoreItemView.binding;
        TextView first = (TextView) collectionItemBinding.first;
        Context context = generateMoreItemView.getContext();
        Object[] objArr = new Object[1];
        objArr[0] = String.valueOf(generateMoreItemView.getNumMore());
        first.setText(context.getString(R.string.generate_s_more, objArr));
        ((ImageView) collectionItemBinding.second).setVisibility(generateMoreItemView.getPro() ? 8 : 0);
        com.bumptech.glide.c_2.u(generateMoreItemView, new PickerViewActionHandler(generateMoreItemView, 1));
    }

    @Override
    public final void b(int position, Object obj) {
        GenerateMoreItemView generateMoreItemView = (GenerateMoreItemView) obj;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(x_2 controller) {
        // The model adds itself to the controller first, and only then is d called.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(Object obj) {
        GenerateMoreItemView generateMoreItemView = (GenerateMoreItemView) obj;
        generateMoreItemView.setClickListener(this.clickListener);
        generateMoreItemView.setPro(this.pro);
        generateMoreItemView.setNumMore(this.numMore);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GenMoreModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GenMoreModel genMoreModel = (GenMoreModel) obj;
        if (this.numMore != genMoreModel.numMore || this.pro != genMoreModel.pro) {
            return false;
        }
        View.OnClickListener clickHandler = this.clickListener;
        // Listeners are compared only by whether they are null. Swapping one non-null listener for
        // another leaves the models equal.
        if ((clickHandler == null) != (genMoreModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(Object obj, f0_2 previousModel) {
        GenerateMoreItemView generateMoreItemView = (GenerateMoreItemView) obj;
        // When the previous model is another type, nothing can be compared, so all three fields
        // are pushed.
        if (!(previousModel instanceof GenMoreModel)) {
            generateMoreItemView.setClickListener(this.clickListener);
            generateMoreItemView.setPro(this.pro);
            generateMoreItemView.setNumMore(this.numMore);
            return;
        }
        GenMoreModel genMoreModel = (GenMoreModel) previousModel;
        View.OnClickListener clickHandler = this.clickListener;
        // Because of the null-only comparison, a new non-null listener that replaces an old
        // non-null one is not pushed to the view here.
        if ((clickHandler == null) != (genMoreModel.clickListener == null)) {
            generateMoreItemView.setClickListener(clickHandler);
        }
        boolean pro = this.pro;
        if (pro != genMoreModel.pro) {
            generateMoreItemView.setPro(pro);
        }
        int numMore = this.numMore;
        if (numMore != genMoreModel.numMore) {
            generateMoreItemView.setNumMore(numMore);
        }
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        GenerateMoreItemView generateMoreItemView = new GenerateMoreItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // wraps its height.
        generateMoreItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return generateMoreItemView;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // Mixes the same three things that equals compares, with the listener reduced to 1 or 0 so
        // that equal models hash the same.
        return (((((hashCode * 28629151) + this.numMore) * 31) + (this.pro ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // The view is built in code by h, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int spanCount) {
        // Returning the full span count makes the row take the whole width in a grid.
        return spanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final f0_2 l(long id) {
        // Calls the superclass and then returns this object, so the id setter returns this model
        // type.
        super.l(id);
        return this;
    }

    @Override
    public final void t(Object obj) {
        ((GenerateMoreItemView) obj).setClickListener((ClickHandler) null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BackgroundGenerationGenMoreViewModel_{numMore_Int=");
        builder.append(this.numMore);
        builder.append(", pro_Boolean=");
        builder.append(this.pro);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
