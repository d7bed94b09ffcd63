package com.airbnb.epoxy;

/**
 * The app's base controller under its shrunk name: Epoxy's controller, with the model-adding call
 * that the app's models make from their {@link f0_2#c(x_2)} open to them.
 */
public abstract class x_2 extends EpoxyController {
    @Override
    public void addInternal(EpoxyModel<?> modelToAdd) {
        super.addInternal(modelToAdd);
    }
}
