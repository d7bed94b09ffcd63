/*
 * Click listener for two color actions. The index, fixed at construction, decides which static
 * TextColorEpoxyController handler receives the controller and the clicked view.
 */
package ixvelio.app.remove.screen.editor.addtext.input;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {
    public final int index;
    public final TextColorEpoxyController controller;

    public ColorItemClickListener(TextColorEpoxyController textColorEpoxyController, int index) {
        this.index = index;
        controller = textColorEpoxyController;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to onNoneColorClick; every other index goes to onColorPickerClick.
        switch (index) {
            default: {
                TextColorEpoxyController.onColorPickerClick(controller, view);
                break;
            }
            case 0: {
                TextColorEpoxyController.onNoneColorClick(controller, view);
            }
        }
    }
}
