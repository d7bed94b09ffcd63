/*
 * Each constructor enables one gesture set: the first takes the controller and drag callbacks and
 * leaves onSwiped null, the second takes the controller from the set-up and leaves dragCallbacks
 * null. Every touch event then goes to whichever of the two is present, and the other kind of
 * event is ignored. The set-up is only read and is held for the callback's lifetime.
 */
package com.airbnb.epoxy;

import android.view.View;

import editor.menu.EditorMenuItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import touch.CreateSwappingCallback;

/**
 * The layer menu's ItemTouchHelper callback under its shrunk name: Epoxy's model touch callback
 * over the model classes and movement flags of a {@link l0_2}. Dragging hands each move and the
 * release to the drag callbacks; a finished swipe hands the swiped model's layer to onSwiped.
 */
public final class k0_2 extends EpoxyModelTouchCallback<EpoxyModel> {
    private final l0_2 setup;
    private final EpoxyTouchHelper.DragCallbacks<EpoxyModel> dragCallbacks;
    private final Function1<? super EditorMenuItem, Unit> onSwiped;

    public k0_2(l0_2 setup, EpoxyController controller, EpoxyTouchHelper.DragCallbacks<EpoxyModel> dragCallbacks) {
        super(controller, EpoxyModel.class);
        this.setup = setup;
        this.dragCallbacks = dragCallbacks;
        this.onSwiped = null;
    }

    /**
     * The controller comes from the set-up, so a set-up built with the three-argument l0_2
     * constructor passes a null controller here.
     */
    public k0_2(l0_2 setup, Function1<? super EditorMenuItem, Unit> onSwiped) {
        super(setup.controller, EpoxyModel.class);
        this.setup = setup;
        this.dragCallbacks = null;
        this.onSwiped = onSwiped;
    }

    @Override
    protected boolean isTouchableModel(EpoxyModel<?> model) {
        // A model is touchable when it is an instance of any listed class, subclasses included; an
        // empty list makes no model touchable.
        for (Class<?> target : setup.targetModelClasses) {
            if (target.isInstance(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getMovementFlagsForModel(EpoxyModel model, int adapterPosition) {
        // Every touchable model gets the same flags, whatever its position.
        return setup.movementFlags;
    }

    @Override
    public void onDragStarted(EpoxyModel model, View itemView, int adapterPosition) {
        // Null when built for swiping, so the drag hooks do nothing then.
        if (dragCallbacks != null) {
            dragCallbacks.onDragStarted(model, itemView, adapterPosition);
        }
    }

    @Override
    public void onModelMoved(int fromPosition, int toPosition, EpoxyModel modelBeingMoved, View itemView) {
        if (dragCallbacks != null) {
            dragCallbacks.onModelMoved(fromPosition, toPosition, modelBeingMoved, itemView);
        }
    }

    @Override
    public void onDragReleased(EpoxyModel model, View itemView) {
        if (dragCallbacks != null) {
            dragCallbacks.onDragReleased(model, itemView);
        }
    }

    @Override
    public void clearView(EpoxyModel model, View itemView) {
        if (dragCallbacks != null) {
            dragCallbacks.clearView(model, itemView);
        }
    }

    @Override
    public void onSwipeCompleted(EpoxyModel model, View itemView, int position, int direction) {
        // Nothing is reported when the model has no layer or no swipe action was given.
        EditorMenuItem layer = CreateSwappingCallback.layerOf(model);
        if (onSwiped != null && layer != null) {
            onSwiped.invoke(layer);
        }
    }
}
