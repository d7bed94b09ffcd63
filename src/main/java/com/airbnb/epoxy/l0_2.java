package com.airbnb.epoxy;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list's touch set-up under its shrunk name, as the layer menu builds it: the controller whose
 * models are dragged (none for swiping only), the list, the ItemTouchHelper movement flags and
 * the model classes that may be touched. {@link k0_2} reads it.
 */
public final class l0_2 {
    public final EpoxyController controller;
    public final RecyclerView recyclerView;
    public final int movementFlags;
    public final List<? extends Class<?>> targetModelClasses;

    public l0_2(EpoxyController controller, RecyclerView recyclerView, int movementFlags,
            List<? extends Class<?>> targetModelClasses) {
        this.controller = controller;
        this.recyclerView = recyclerView;
        this.movementFlags = movementFlags;
        this.targetModelClasses = targetModelClasses;
    }

    public l0_2(RecyclerView recyclerView, int movementFlags, List<? extends Class<?>> targetModelClasses) {
        this(null, recyclerView, movementFlags, targetModelClasses);
    }
}
