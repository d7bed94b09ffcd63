/*
 * Keeps the BackgroundMenuView given at construction and implements the empty
 * BackgroundMenuCallbacks.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.background;

public final class BackgroundMenuController implements BackgroundMenuCallbacks {
   public final BackgroundMenuView view;

   public BackgroundMenuController(BackgroundMenuView view) {
      this.view = view;
   }
}
