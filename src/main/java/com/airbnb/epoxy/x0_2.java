package com.airbnb.epoxy;

import android.view.View;

/** Epoxy's model click listener under the shrunk name the app implements ({@link #g}). */
public interface x0_2 extends OnModelClickListener<f0_2, Object> {
    void g(f0_2 model, Object parentView, View clickedView, int position);

    @Override
    default void onClick(f0_2 model, Object parentView, View clickedView, int position) {
        g(model, parentView, clickedView, position);
    }
}
