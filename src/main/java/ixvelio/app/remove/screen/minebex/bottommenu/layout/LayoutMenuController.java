package ixvelio.app.remove.screen.minebex.bottommenu.layout;

import ixvelio.app.remove.melvovan.data.template.Template;

public final class LayoutMenuController implements LayoutMenuCallbacks, MineBexLayoutEpoxyController.Callbacks {
   public final LayoutMenuView view;

   public LayoutMenuController(LayoutMenuView view) {
      this.view = view;
   }

   /** A layout picked in the layout row: shown as selected, then reported to the screen. */
   @Override
   public void onItemClick(Template template) {
      view.setSelectedTemplate(template);
      LayoutItemCallbacks callbacks = view.getCallbacks();
      if (callbacks != null) {
         callbacks.onTemplateSelected(template);
      }
   }
}
