/*
 * Forwards a click to a static TemplateEpoxyController handler, passing the controller, item and
 * position captured at construction, plus the clicked view.
 */
package ixvelio.app.remove.screen.editor.customview;

import android.view.View;

import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem;

public final class TemplateItemClickListener implements View.OnClickListener {
    public final TemplateEpoxyController controller;
    public final TemplateItem item;
    public final int position;
    public final int action;

    public TemplateItemClickListener(TemplateEpoxyController templateEpoxyController, TemplateItem templateItem, int i, int action) {
        this.action = action;
        this.controller = templateEpoxyController;
        this.item = templateItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 uses the white-template handler; every other value, such as 1 or -1, goes
        // to onTemplateClicked.
        switch (action) {
            case 0:
                TemplateEpoxyController.onWhiteTemplateClicked(controller, item, position, view);
                break;
            default:
                TemplateEpoxyController.onTemplateClicked(controller, item, position, view);
        }
    }
}
