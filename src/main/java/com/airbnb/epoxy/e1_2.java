package com.airbnb.epoxy;

import android.view.View;

/**
 * A view click listener that reports the click with the model bound to the clicked item, as
 * Epoxy's wrapped model click listener does (it does the work).
 */
public final class e1_2 implements View.OnClickListener {
    private final WrappedEpoxyModelClickListener<f0_2, Object> wrapped;

    public e1_2(x0_2 listener) {
        this.wrapped = new WrappedEpoxyModelClickListener<>(listener);
    }

    @Override
    public void onClick(View view) {
        wrapped.onClick(view);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e1_2 && wrapped.equals(((e1_2) other).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
