package ixvelio.app.remove.screen.minebex.bottommenu.layout;

public final class LayoutMenuController implements LayoutMenuCallbacks {
   public final LayoutMenuView view;

   public LayoutMenuController(LayoutMenuView view) {
      this.view = view;
   }
}
