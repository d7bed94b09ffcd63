package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's base model under its shrunk name: an Epoxy model whose hooks carry the shrunk names
 * the app's models override. Each Epoxy call is handed on to its hook:
 * bind -> e, bind with the previous model -> f, buildView -> h, getDefaultLayout -> i,
 * getSpanSize -> j, getViewType -> k, id -> l, unbind -> t, addTo -> c.
 */
public abstract class f0_2 extends EpoxyModel<Object> {

    /** Adds this model to the controller (a model built with the app's controller). */
    public void c(x_2 controller) {
        super.addTo(controller);
    }

    @Override
    public void addTo(EpoxyController controller) {
        c((x_2) controller);
    }

    /** Epoxy's debug validation for a model just added to {@code controller}. */
    public final void d(x_2 controller) {
        addWithDebugValidation(controller);
    }

    /** Binds the model's values to the view. */
    public void e(Object view) {
        super.bind(view);
    }

    @Override
    public void bind(Object view) {
        e(view);
    }

    /** Binds the values that differ from the previously bound model. */
    public void f(Object view, f0_2 previousModel) {
        e(view);
    }

    @Override
    public void bind(Object view, EpoxyModel<?> previouslyBoundModel) {
        if (previouslyBoundModel instanceof f0_2) {
            f(view, (f0_2) previouslyBoundModel);
        } else {
            e(view);
        }
    }

    /** Creates the item's view. */
    public View h(ViewGroup parent) {
        return super.buildView(parent);
    }

    @Override
    public View buildView(ViewGroup parent) {
        return h(parent);
    }

    /** The item's layout resource. */
    public abstract int i();

    @Override
    protected int getDefaultLayout() {
        return i();
    }

    /** Columns the item takes out of {@code totalSpanCount}. */
    public int j(int totalSpanCount) {
        return 1;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return j(totalSpanCount);
    }

    /** The item's view type. */
    public int k() {
        return super.getViewType();
    }

    @Override
    protected int getViewType() {
        return k();
    }

    /** Sets the model id. */
    public f0_2 l(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<Object> id(long id) {
        return l(id);
    }

    /** Sets the model id from a key. */
    public f0_2 m(CharSequence key) {
        super.id(key);
        return this;
    }

    /** Releases what the view holds from this model. */
    public void t(Object view) {
        super.unbind(view);
    }

    @Override
    public void unbind(Object view) {
        t(view);
    }

    /** Fails when the model changed since it was added (Epoxy's check). */
    public final void u(int position, String message) {
        validateStateHasNotChangedSinceAdded(message, position);
    }
}
