/*
 * Click listener that routes a tap on a template item to one of two static TemplateController
 * handlers, passing along the controller, item, position and clicked view.
 */
package ixvelio.app.remove.melvovan.screen.home.list;

import android.view.View;

public final class TemplateClickListener implements View.OnClickListener {

  public final int action;
  public final TemplateController controller;
  public final TemplateItem item;
  public final int position;

  /**
   * The third argument is the position and the fourth picks the handler: 0 for the grid handler,
   * anything else for the list handler.
   */
  public TemplateClickListener(
    TemplateController templateController,
    TemplateItem templateItem,
    int i,
    int i2
  ) {
    this.action = i2;
    controller = templateController;
    item = templateItem;
    position = i;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        TemplateController.onGridItemClick(
          controller,
          item,
          position,
          view
        );
        return;
      default:
        TemplateController.onListItemClick(
          controller,
          item,
          position,
          view
        );
        return;
    }
  }
}
