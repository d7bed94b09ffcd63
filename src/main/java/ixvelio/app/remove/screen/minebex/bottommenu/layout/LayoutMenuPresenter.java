package ixvelio.app.remove.screen.minebex.bottommenu.layout;

public final class LayoutMenuPresenter implements LayoutMenuListener {
   public final LayoutMenuView view;

   public LayoutMenuPresenter(LayoutMenuView view) {
      this.view = view;
   }
}
